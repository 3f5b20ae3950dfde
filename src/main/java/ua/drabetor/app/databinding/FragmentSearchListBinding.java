/*
 * Binds the fragment_search_list layout, whose root is itself a RecyclerView. The binding needs no
 * child lookups and holds that one view under both rootView and rvDeals.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ua.drabetor.app.R;

public final class FragmentSearchListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;
    @NonNull
    public final RecyclerView rvDeals;

    public FragmentSearchListBinding(RecyclerView rootView, RecyclerView rvDeals) {
        this.rootView = rootView;
        this.rvDeals = rvDeals;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the RecyclerView itself, which bind casts;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchListBinding bind(@NonNull View rootView) {
        // No ID lookup happens here, so there is no missing-view error. rvDeals and rootView are
        // the same object, and a root of any other type throws ClassCastException.
        RecyclerView rvDeals = (RecyclerView) rootView;
        return new FragmentSearchListBinding((RecyclerView) rootView, rvDeals);
    }
}
