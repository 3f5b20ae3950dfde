package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root of one inflated layout; nothing else is exposed.
 */
public final class FragmentCheckoutHelpBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    public FragmentCheckoutHelpBinding(
        @NonNull final NestedScrollView rootView
    ) {
        this.rootView = rootView;
    }

    /**
     * Returns the same NestedScrollView passed in, typed as View for the interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
