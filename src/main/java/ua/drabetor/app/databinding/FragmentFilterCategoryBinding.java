package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds every view of one inflated layout; all four arguments are stored.
 */
public final class FragmentFilterCategoryBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnApply;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final TextView txtClearFilters;

    /**
     * Arguments are stored in the same order they are received.
     */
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

}
