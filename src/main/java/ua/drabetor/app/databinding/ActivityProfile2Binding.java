package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ua.drabetor.app.ui.views.ProfileHeaderView;

/**
 * Binding for a profile screen whose menu and toolbar are nested bindings of included layouts, not
 * plain views.
 */
public final class ActivityProfile2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewProfileMenuBinding menu;

  @NonNull
  public final ProfileHeaderView profileHeaderView;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * Expects the nested bindings to be built from the same inflated tree as the root.
   */
  public ActivityProfile2Binding(@NonNull LinearLayout rootView,
      @NonNull ViewProfileMenuBinding menu, @NonNull ProfileHeaderView profileHeaderView,
      @NonNull ToolbarDefaultBinding toolbarActionbar) {
    this.rootView = rootView;
    this.menu = menu;
    this.profileHeaderView = profileHeaderView;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
