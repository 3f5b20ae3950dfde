package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.ui.views.FilterTopMenu;

/**
 * Binding for a filtered product list with an optional map. emptyGroup, errorGroup, progress and
 * swipeRefreshLayout represent distinct load states that a caller switches between.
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

  @NonNull
  public final FilterTopMenu filterTopMenu;

  @NonNull
  public final RecyclerView listProducts;

  /**
   * mapContainer is a plain FrameLayout, so whatever fills it is attached at runtime by the owner.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * emptyHint, emptyAnimation, errorHint and errorAnimation are accepted but not stored; they
   * follow their Groups' visibility.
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
}
