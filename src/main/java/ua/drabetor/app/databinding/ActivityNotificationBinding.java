package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * titleAboutEmptyComments is exposed next to notifications and progressBar.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView notifications;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final TextView titleAboutEmptyComments;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * bottomMenu and shadowBottom are accepted but not stored, so readAll is the only view from that
   * area kept here.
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
}
