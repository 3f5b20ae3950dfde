/*
 * Binds the main screen R.layout.activity_main. Its FrameLayout root holds a DrawerLayout, a left
 * drawer LinearLayout, a fragment container, a navigation host, shadows, a ScrimInsetsFrameLayout,
 * an overlay and a toolbar. This bind does not call a nested bind for the toolbar: it looks up
 * five ids inside the toolbar view, not the root, and passes them to the ItemNavLevelBinding
 * constructor. Only drawer, fragmentContainer, the toolbar binding and overlay are stored, besides
 * the root.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;
import ua.drabetor.app.ui.views.ScrimInsetsFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * An ItemNavLevelBinding that bind builds piece by piece, with the view under toolbar_actionbar
   * cast to Toolbar as its first argument.
   */
  @NonNull
  public final ItemNavLevelBinding toolbarActionbar;

  @NonNull
  public final View overlay;

  /**
   * leftDrawer, navHostFragment, shadow1, mainScrimInsetsLayout and toolbarShadow are accepted and
   * dropped. They are required only through bind's lookups.
   */
  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull LinearLayout leftDrawer, @NonNull FrameLayout fragmentContainer,
      @NonNull FragmentContainerView navHostFragment, @NonNull View shadow1,
      @NonNull ScrimInsetsFrameLayout mainScrimInsetsLayout,
      @NonNull ItemNavLevelBinding toolbarActionbar, @NonNull View toolbarShadow,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.fragmentContainer = fragmentContainer;
    this.toolbarActionbar = toolbarActionbar;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup, top-level or inside the toolbar, ends the block with id naming that
    // view.
    missingId: {
      id = R.id.drawer;
      DrawerLayout drawer = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      LinearLayout leftDrawer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.shadow1;
      View shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.main_scrim_insets_layout;
      ScrimInsetsFrameLayout mainScrimInsetsLayout = (ScrimInsetsFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainScrimInsetsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // This lookup only finds the toolbar view. It is neither cast nor wrapped until its children
      // have been found.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The search root switches to toolbarActionbar. These ids count only as descendants of the
      // toolbar view, so moving them elsewhere in the layout makes bind throw even though they
      // exist.
      id = R.id.img_logo;
      AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(toolbarActionbar, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_content;
      RelativeLayout rlToolbarContent = (RelativeLayout) ViewBindings.findChildViewById(toolbarActionbar, id);
      if (rlToolbarContent == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_image;
      RelativeLayout rlToolbarImage = (RelativeLayout) ViewBindings.findChildViewById(toolbarActionbar, id);
      if (rlToolbarImage == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = (TextView) ViewBindings.findChildViewById(toolbarActionbar, id);
      if (txtDescription == null) {
        break missingId;
      }

      // A missing nested id is reported like a top-level one, because id is updated before each
      // nested lookup. For example, a toolbar without txt_title gives a message naming txt_title.
      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(toolbarActionbar, id);
      if (txtTitle == null) {
        break missingId;
      }
      // The Toolbar cast runs only after all five nested lookups succeed. A non-Toolbar view under
      // toolbar_actionbar therefore fails here with ClassCastException, not the missing-view
      // message.
      ItemNavLevelBinding binding_toolbarActionbar = new ItemNavLevelBinding(
          (Toolbar) toolbarActionbar, imgLogo, rlToolbarContent, rlToolbarImage, txtDescription,
          txtTitle);

      // Searching returns to rootView for the remaining ids.
      id = R.id.toolbarShadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityMainBinding((FrameLayout) rootView, drawer, leftDrawer, fragmentContainer,
          navHostFragment, shadow1, mainScrimInsetsLayout, binding_toolbarActionbar, toolbarShadow,
          overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
