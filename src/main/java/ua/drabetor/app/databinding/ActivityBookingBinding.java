/*
 * Binds the booking-screen layout. inflate builds R.layout.activity_booking and hands the root to
 * bind, which requires a navigation fragment container, an included toolbar and a toolbar shadow
 * view, looked up in that order. The toolbar is passed through ToolbarDefaultBinding.bind and
 * exposed as a nested binding. The shadow is checked and then dropped, so the fields are the
 * ConstraintLayout root, the container and the toolbar binding.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ActivityBookingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Nested binding made by ToolbarDefaultBinding.bind from the view under toolbar_actionbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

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

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the layout parameters. It only receives the view when
    // attachToParent is true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.activity_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends at the first null lookup, with id set to that lookup's id for the
    // error message.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The toolbar is wrapped right after its null check and before toolbarShadow is searched.
      // Any exception from ToolbarDefaultBinding.bind therefore surfaces before a missing shadow
      // could be reported.
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      id = R.id.toolbarShadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout as the layout root.
      return new ActivityBookingBinding((ConstraintLayout) rootView, navHostFragment,
          binding_toolbarActionbar, toolbarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
