package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for push notification settings, keeping the three check boxes and the included toolbar.
 */
public final class ActivityPushNotificationSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox notificationCB;

  @NonNull
  public final CheckBox soundCB;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  @NonNull
  public final CheckBox vibrateCB;

  /**
   * The containers, messages and separator are required arguments but only the check boxes and
   * toolbar are stored.
   */
  public ActivityPushNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout enableContainer, @NonNull CheckBox notificationCB,
      @NonNull TextView notificationMessage, @NonNull LinearLayout soundContainer,
      @NonNull CheckBox soundCB, @NonNull TextView soundMessage,
      @NonNull ToolbarDefaultBinding toolbarActionbar, @NonNull View settingsSeparator,
      @NonNull LinearLayout vibrationContainer, @NonNull CheckBox vibrateCB,
      @NonNull TextView vibrationMessage) {
    this.rootView = rootView;
    this.notificationCB = notificationCB;
    this.soundCB = soundCB;
    this.toolbarActionbar = toolbarActionbar;
    this.vibrateCB = vibrateCB;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
