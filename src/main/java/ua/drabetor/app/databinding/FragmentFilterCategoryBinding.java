/*
 * Binds the fragment_filter_category layout: a RelativeLayout root with an apply Button, a
 * categories RecyclerView and a clear-filters TextView. bind looks them up in that order and stops
 * at the first absent id with a NullPointerException naming it. All three are kept.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class FragmentFilterCategoryBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Plain platform Button under btn_apply; the date and subway filter bindings use the same id
     * name, and each binding resolves it only within its own root.
     */
    @NonNull
    public final Button btnApply;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final TextView txtClearFilters;

    public FragmentFilterCategoryBinding(
        @NonNull final RelativeLayout rootView,
        @NonNull final Button btnApply,
        @NonNull final RecyclerView rvCategories,
        @NonNull final TextView txtClearFilters
    ) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.rvCategories = rvCategories;
        this.txtClearFilters = txtClearFilters;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation so bind receives the RelativeLayout root.
        View root = inflater.inflate(R.layout.fragment_filter_category, parent, false);
        // Attaching this way needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Three lookups in order; id holds whichever one failed.
        missingId: {
            id = R.id.btn_apply;
            Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.rv_categories;
            RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.txt_clear_filters;
            TextView txtClearFilters = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtClearFilters == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for the cast.
            return new FragmentFilterCategoryBinding((RelativeLayout) rootView, btnApply,
                    rvCategories, txtClearFilters);
        }
        // For example, without txt_clear_filters, the message ends in that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
