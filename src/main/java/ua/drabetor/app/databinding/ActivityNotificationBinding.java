/*
 * Binds the notifications screen R.layout.activity_notification. bind requires a bottom menu
 * LinearLayout, a RecyclerView for the list, a Lottie progress view, a read-all TextView, an
 * empty-state title, an included toolbar and a bottom shadow, in that order. The list, the
 * progress view, both texts and the toolbar binding are stored, while the bottom menu and the
 * shadow are only checked. Nothing here decides which of list, progress and title is visible.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView notifications;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView readAll;

  /**
   * readAll and titleAboutEmptyComments share the TextView type, so bind's argument order is what
   * ties each field to its id.
   */
  @NonNull
  public final TextView titleAboutEmptyComments;

  /**
   * Nested binding made by ToolbarDefaultBinding.bind from the view under toolbar_actionbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * bottomMenu and shadowBottom are taken and dropped, so they are required only through bind's
   * lookups.
   */
  public ActivityNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull RecyclerView notifications,
      @NonNull LottieAnimationView progressBar, @NonNull TextView readAll,
      @NonNull TextView titleAboutEmptyComments, @NonNull ToolbarDefaultBinding toolbarActionbar,
      @NonNull View shadowBottom) {
    this.rootView = rootView;
    this.notifications = notifications;
    this.progressBar = progressBar;
    this.readAll = readAll;
    this.titleAboutEmptyComments = titleAboutEmptyComments;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, and the first null ends the block.
    missingId: {
      id = R.id.bottom_menu;
      LinearLayout bottomMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.notifications;
      RecyclerView notifications = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.read_all;
      TextView readAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.title_about_empty_comments;
      TextView titleAboutEmptyComments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleAboutEmptyComments == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      // shadow_bottom is looked up last, after the toolbar is wrapped, so it is the last id a
      // missing-view error can name.
      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityNotificationBinding((FrameLayout) rootView, bottomMenu, notifications,
          progressBar, readAll, titleAboutEmptyComments, binding_toolbarActionbar, shadowBottom);
    }
    // For example, if bottom_menu is missing, no other lookup runs and the message names
    // bottom_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
