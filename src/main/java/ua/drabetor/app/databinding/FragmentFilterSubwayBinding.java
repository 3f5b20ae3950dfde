/*
 * Binds the fragment_filter_subway layout: a RelativeLayout root with an apply Button and a subway
 * RecyclerView. bind finds both by id, the apply button first, and throws naming the first missing
 * one. Both are kept as fields.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class FragmentFilterSubwayBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnApply;

    @NonNull
    public final RecyclerView rvSubway;

    public FragmentFilterSubwayBinding(
        @NonNull final RelativeLayout rootView,
        @NonNull final Button btnApply,
        @NonNull final RecyclerView rvSubway
    ) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.rvSubway = rvSubway;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterSubwayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterSubwayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the RelativeLayout root for bind.
        View root = inflater.inflate(R.layout.fragment_filter_subway, parent, false);
        // Requires a non-null parent when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterSubwayBinding bind(@NonNull View rootView) {
        int id;
        // With only two lookups, a missing btn_apply stops the search before rv_subway is checked.
        missingId: {
            id = R.id.btn_apply;
            Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.rv_subway;
            RecyclerView rvSubway = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSubway == null) {
                break missingId;
            }

            return new FragmentFilterSubwayBinding((RelativeLayout) rootView, btnApply, rvSubway);
        }
        // For example, without rv_subway the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
