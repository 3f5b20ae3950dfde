/*
 * Binds the fragment_coupons layout under a ConstraintLayout root. The layout holds a coupon
 * RecyclerView, a SwipeRefreshLayout, and two constraint Groups with their Lottie images and texts
 * for the empty and error states. bind requires all eight children, in the order empty image,
 * empty group, empty text, error image, error group, error text, list, refresh layout. It throws
 * naming the first missing one, and the constructor keeps six of them.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.R;

public final class FragmentCouponsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Constraint Group for the empty state; a visibility set on it applies to the views it
     * references in the layout.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final Group errorGroup;

    /**
     * The errorImage view, under the name CouponsListFragment reads.
     */
    @NonNull
    public final LottieAnimationView errorAnimation;

    @NonNull
    public final TextView errorText;

    /**
     * RecyclerView under list_coupons, found by its own id as a separate child from
     * swipeRefreshLayout.
     */
    @NonNull
    public final RecyclerView listCoupons;

    /**
     * The refresh layout is a descendant of the root, not the root itself, so getRoot returns the
     * ConstraintLayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Arguments alternate between kept and dropped views: emptyImage and emptyText are received but
     * not stored; errorImage is kept as errorAnimation.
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
        this.errorAnimation = errorImage;
        this.errorText = errorText;
        this.listCoupons = listCoupons;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the ConstraintLayout root, not the parent, is returned.
        View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
        // Requires a parent whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouponsBinding bind(@NonNull View rootView) {
        int id;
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

            // The error image is the fourth lookup and needs the same Lottie type as the empty
            // image.
            id = R.id.error_image;
            LottieAnimationView errorImage = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.error_group;
            Group errorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (errorGroup == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.list_coupons;
            RecyclerView listCoupons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listCoupons == null) {
                break missingId;
            }

            // Last lookup; a missing refresh layout is reported only if the seven earlier views
            // were all found.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Arguments follow the lookup order, which matches the constructor's parameter order,
            // so emptyImage and emptyText are passed even though they are not kept.
            return new FragmentCouponsBinding((ConstraintLayout) rootView, emptyImage, emptyGroup,
                    emptyText, errorImage, errorGroup, errorText, listCoupons, swipeRefreshLayout);
        }
        // For example, with no error_group, the message ends in id/error_group.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
