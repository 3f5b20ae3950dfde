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
 * Binding for the orders screen. The empty and error Groups switch visibility of several views at
 * once, so showing one state usually means hiding the other group.
 */
public final class FragmentOrdersBinding implements ViewBinding {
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
   * emptyAnimation, emptyText and errorAnimation are taken but not stored; they are reached only
   * through their Groups or the root.
   */
  public FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView emptyAnimation, @NonNull Group emptyGroup,
      @NonNull TextView emptyText, @NonNull LottieAnimationView errorAnimation,
      @NonNull Group errorGroup, @NonNull TextView errorText, @NonNull RecyclerView listCoupons,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.errorGroup = errorGroup;
    this.errorText = errorText;
    this.listCoupons = listCoupons;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
