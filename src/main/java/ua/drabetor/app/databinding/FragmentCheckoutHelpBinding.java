/*
 * Binds the fragment_checkout_help layout, holding only its NestedScrollView root and no
 * references to any child views.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ua.drabetor.app.R;

public final class FragmentCheckoutHelpBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    public FragmentCheckoutHelpBinding(
        @NonNull final NestedScrollView rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckoutHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_checkout_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutHelpBinding bind(@NonNull View rootView) {
        // No child is looked up, so this never throws the missing-view error; it only requires the
        // given root to be a NestedScrollView, and any other class fails the cast with
        // ClassCastException.
        return new FragmentCheckoutHelpBinding((NestedScrollView) rootView);
    }
}
