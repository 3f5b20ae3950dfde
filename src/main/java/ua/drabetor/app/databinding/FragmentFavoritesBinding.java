package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of one inflated layout; the empty image and empty text are received but not
 * stored, while the empty group is.
 */
public final class FragmentFavoritesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final RecyclerView listFavorites;

    @NonNull
    public final LottieAnimationView progressBar;

    /**
     * Both emptyImage and progressBar are LottieAnimationView, so swapping them would compile;
     * only the last one is kept.
     */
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

}
