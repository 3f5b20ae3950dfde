package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ua.drabetor.app.design.PokuponToolbar;

/**
 * The navigationGraphContainer argument is dropped, leaving rootView and the PokuponToolbar as the
 * only reachable views.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final PokuponToolbar toolbar;

  public ActivityCheckoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView navigationGraphContainer, @NonNull PokuponToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
