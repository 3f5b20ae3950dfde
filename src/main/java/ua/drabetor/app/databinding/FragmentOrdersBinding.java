/*
 * Binds the fragment_orders layout to its two Groups, two TextViews, a RecyclerView and a
 * SwipeRefreshLayout, under a ConstraintLayout root. inflate inflates the layout and delegates to
 * bind; bind checks eight ids in sequence and builds the instance only when every one is present.
 * The first id that cannot be found is named in the NullPointerException thrown after the labeled
 * block.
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

/**
 * Fields are final and set once, so one instance belongs to one inflated tree.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; the views it governs are listed in the layout by id, not held by
   * this field.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView errorText;

  /**
   * The one list in the layout; its adapter and layout manager are not set here and must be
   * attached by the caller.
   */
  @NonNull
  public final RecyclerView listCoupons;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * emptyAnimation and errorAnimation are taken but not stored; they are reached only through
   * their Groups or the root.
   */
  public FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView emptyAnimation, @NonNull Group emptyGroup,
      @NonNull TextView emptyText, @NonNull LottieAnimationView errorAnimation,
      @NonNull Group errorGroup, @NonNull TextView errorText, @NonNull RecyclerView listCoupons,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.errorGroup = errorGroup;
    this.emptyText = emptyText;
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
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation and only becomes the container when
   * attachToParent is true; it must be non-null in that case.
   */
  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the exception below, with id still holding
    // the failing resource.
    missingId: {
      id = R.id.empty_animation;
      LottieAnimationView emptyAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (emptyAnimation == null) {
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

      id = R.id.error_animation;
      LottieAnimationView errorAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (errorAnimation == null) {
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens here, so a mismatched root type surfaces as
      // ClassCastException only after all eight lookups succeed.
      return new FragmentOrdersBinding((ConstraintLayout) rootView, emptyAnimation, emptyGroup,
          emptyText, errorAnimation, errorGroup, errorText, listCoupons, swipeRefreshLayout);
    }
    // Resource name is resolved from the root's Resources so the message names the id, not its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
