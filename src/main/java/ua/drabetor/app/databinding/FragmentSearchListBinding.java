package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is itself a list; rvDeals and rootView may be the same view.
 */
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

}
