package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * The toolbar is a nested binding, ToolbarDefaultBinding, not a view. Reach its views through
 * toolbarActionbar.
 */
public final class ActivityBookingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * toolbarShadow is accepted but not stored, so callers cannot reach it through this binding.
   */
  public ActivityBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull ToolbarDefaultBinding toolbarActionbar, @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
