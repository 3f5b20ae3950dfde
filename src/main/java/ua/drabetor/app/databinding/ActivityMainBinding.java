package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ua.drabetor.app.ui.views.ScrimInsetsFrameLayout;

/**
 * The root is a FrameLayout that wraps the DrawerLayout, so getRoot and drawer return different
 * views.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * On this screen toolbarActionbar is an ItemNavLevelBinding, not the ToolbarDefaultBinding used
   * on the other screens.
   */
  @NonNull
  public final ItemNavLevelBinding toolbarActionbar;

  /**
   * leftDrawer, navHostFragment, shadow1, mainScrimInsetsLayout and toolbarShadow are accepted but
   * not stored.
   */
  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull LinearLayout leftDrawer, @NonNull FrameLayout fragmentContainer,
      @NonNull FragmentContainerView navHostFragment, @NonNull View shadow1,
      @NonNull ScrimInsetsFrameLayout mainScrimInsetsLayout,
      @NonNull ItemNavLevelBinding toolbarActionbar, @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.fragmentContainer = fragmentContainer;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
