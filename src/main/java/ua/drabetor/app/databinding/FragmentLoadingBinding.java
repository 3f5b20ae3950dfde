/*
 * Binds the fragment_loading layout, a ConstraintLayout root that must contain a ProgressBar under
 * the loader id. bind checks for the loader and throws naming it when absent. The binding keeps
 * only the root, so the loader is not reachable through it.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class FragmentLoadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * loader is taken only so bind can require it; no field holds it.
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

    @NonNull
    public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the ConstraintLayout root.
        View root = inflater.inflate(R.layout.fragment_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only lookup; the cast needs a ProgressBar or a subclass.
            id = R.id.loader;
            ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            return new FragmentLoadingBinding((ConstraintLayout) rootView, loader);
        }
        // Reached only when loader is absent, so the message always names loader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
