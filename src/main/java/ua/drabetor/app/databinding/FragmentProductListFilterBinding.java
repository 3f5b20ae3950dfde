/*
 * Binds the fragment_product_list_filter layout to a filter menu, a product list, a map container,
 * a progress animation, a swipe-refresh wrapper and empty and error Groups under a
 * ConstraintLayout root. inflate creates the view tree and calls bind, which checks thirteen ids
 * one after another. When all are found it builds the instance through the constructor; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import ua.drabetor.app.ui.views.FilterTopMenu;

/**
 * All nine fields are final and are assigned once from the views bind found.
 */
public final class FragmentProductListFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView errorText;

  /**
   * Typed FilterTopMenu; the view under R.id.filter_top_menu must be that class or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FilterTopMenu filterTopMenu;

  @NonNull
  public final RecyclerView listProducts;

  /**
   * A FrameLayout container; whatever it shows is added at runtime by a caller, since bind only
   * finds it.
   */
  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Lottie view under R.id.progress; the same id name appears in other layouts, which is harmless
   * because lookup runs under this root only.
   */
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameters mirror bind's lookup order; three TextViews and three LottieAnimationViews sit side
   * by side, so argument order in bind's return call must be kept exact.
   */
  public FragmentProductListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyHint, @NonNull LottieAnimationView emptyAnimation,
      @NonNull Group emptyGroup, @NonNull TextView errorHint,
      @NonNull LottieAnimationView errorAnimation, @NonNull Group errorGroup,
      @NonNull TextView errorText, @NonNull FilterTopMenu filterTopMenu,
      @NonNull RecyclerView listProducts, @NonNull FrameLayout mapContainer,
      @NonNull LottieAnimationView progress, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.errorGroup = errorGroup;
    this.errorText = errorText;
    this.filterTopMenu = filterTopMenu;
    this.listProducts = listProducts;
    this.mapContainer = mapContainer;
    this.progress = progress;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView runs on it.
   */
  @NonNull
  public static FragmentProductListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListFilterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the exception code after it.
    missingId: {
      id = R.id.empty_hint;
      TextView emptyHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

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

      id = R.id.error_hint;
      TextView errorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorHint == null) {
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

      id = R.id.filter_top_menu;
      FilterTopMenu filterTopMenu = (FilterTopMenu) ViewBindings.findChildViewById(rootView, id);
      if (filterTopMenu == null) {
        break missingId;
      }

      id = R.id.list_products;
      RecyclerView listProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listProducts == null) {
        break missingId;
      }

      // This id is written in camelCase as R.id.mapContainer, unlike the snake_case ids around it,
      // so it must match the layout's id exactly as spelled.
      id = R.id.mapContainer;
      FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast on rootView happens here, after all thirteen lookups.
      return new FragmentProductListFilterBinding((ConstraintLayout) rootView, emptyHint,
          emptyAnimation, emptyGroup, errorHint, errorAnimation, errorGroup, errorText,
          filterTopMenu, listProducts, mapContainer, progress, swipeRefreshLayout);
    }
    // id still holds the failing resource because the break left the block before any further
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
