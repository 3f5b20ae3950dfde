/*
 * Binds the fragment_favorites layout: a ConstraintLayout root holding an empty-state Group with
 * its Lottie image and text, a favorites RecyclerView and a Lottie progress view. bind resolves
 * the five children in order and fails on the first missing one. The empty image and text must
 * exist, but only the group, list and progress view are kept.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.R;

public final class FragmentFavoritesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Group under empty_group; the empty image and empty text are looked up separately and not
     * stored.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final RecyclerView listFavorites;

    /**
     * progress_bar is a LottieAnimationView, not a platform ProgressBar, so the layout must use a
     * Lottie view under that id.
     */
    @NonNull
    public final LottieAnimationView progressBar;

    public FragmentFavoritesBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final LottieAnimationView emptyImage,
        @NonNull final Group emptyGroup,
        @NonNull final TextView emptyText,
        @NonNull final RecyclerView listFavorites,
        @NonNull final LottieAnimationView progressBar
    ) {
        this.rootView = rootView;
        this.emptyGroup = emptyGroup;
        this.listFavorites = listFavorites;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the ConstraintLayout root; attaching then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoritesBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block; a null lookup breaks out with id naming that view.
        missingId: {
            id = R.id.empty_image;
            LottieAnimationView emptyImage = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_group;
            Group emptyGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.list_favorites;
            RecyclerView listFavorites = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listFavorites == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            LottieAnimationView progressBar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // All five children were found; the root cast needs a ConstraintLayout.
            return new FragmentFavoritesBinding((ConstraintLayout) rootView, emptyImage, emptyGroup,
                    emptyText, listFavorites, progressBar);
        }
        // For example, with no list_favorites, the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
