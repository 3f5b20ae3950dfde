/*
 * Binds the profile layout, rooted in a LinearLayout with a ProfileHeaderView and two included
 * sections, the menu and the toolbar, each wrapped in its own binding. Both inflate overloads end
 * in bind, which finds the three children in order. It passes the menu view to
 * ViewProfileMenuBinding.bind and the toolbar view to ToolbarDefaultBinding.bind, then stores all
 * three results. A missing id throws a NullPointerException naming it.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;
import ua.drabetor.app.ui.views.ProfileHeaderView;

public final class ActivityProfile2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewProfileMenuBinding menu;

  @NonNull
  public final ProfileHeaderView profileHeaderView;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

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

  @NonNull
  public static ActivityProfile2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it;
    // attaching is done separately below, and when attachToParent is true the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfile2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu;
      View menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      // The nested bind runs as soon as the menu view is found, before the header and toolbar ids
      // are checked, so an exception from it surfaces ahead of any missing-id error for those
      // later views.
      ViewProfileMenuBinding binding_menu = ViewProfileMenuBinding.bind(menu);

      id = R.id.profile_header_view;
      ProfileHeaderView profileHeaderView = (ProfileHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderView == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      return new ActivityProfile2Binding((LinearLayout) rootView, binding_menu, profileHeaderView,
          binding_toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
