package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root of one inflated layout; the loader argument is accepted but not stored.
 */
public final class FragmentLoadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The loader must still be supplied even though nothing keeps it.
     */
    public FragmentLoadingBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ProgressBar loader
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
