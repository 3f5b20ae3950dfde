package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of one inflated layout. The empty and error groups are kept, but the images and
 * empty text inside them are dropped; only errorText is reachable directly.
 */
public final class FragmentCouponsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final Group errorGroup;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final RecyclerView listCoupons;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Arguments alternate between kept and dropped views: emptyImage, emptyText and errorImage are
     * received but not stored.
     */
    public FragmentCouponsBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final LottieAnimationView emptyImage,
        @NonNull final Group emptyGroup,
        @NonNull final TextView emptyText,
        @NonNull final LottieAnimationView errorImage,
        @NonNull final Group errorGroup,
        @NonNull final TextView errorText,
        @NonNull final RecyclerView listCoupons,
        @NonNull final SwipeRefreshLayout swipeRefreshLayout
    ) {
        this.rootView = rootView;
        this.emptyGroup = emptyGroup;
        this.errorGroup = errorGroup;
        this.errorText = errorText;
        this.listCoupons = listCoupons;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Returns the ConstraintLayout root typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
