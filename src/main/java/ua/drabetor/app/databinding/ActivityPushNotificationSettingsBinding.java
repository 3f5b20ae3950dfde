/*
 * Binds the push notification settings layout, rooted in a LinearLayout that holds three rows,
 * each made of a container, a CheckBox and a message text, plus an included toolbar and a
 * separator view. Both inflate overloads end in bind, which checks eleven child ids in order and
 * wraps the toolbar in ToolbarDefaultBinding. Only the three CheckBoxes and the toolbar binding
 * are kept as fields; the containers, messages and separator must exist but are not exposed. The
 * first missing id is reported through a NullPointerException.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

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
   * Twelve references come in but only five are stored: the root, three CheckBoxes and the toolbar
   * binding. The parameter order matches the argument order in bind, so both must change together.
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

  @NonNull
  public static ActivityPushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since attaching is done by addView on
    // it below rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_push_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order enable_container, notificationCB, notificationMessage,
    // sound_container, soundCB, sound_message, toolbar_actionbar, settings_separator,
    // vibration_container, vibrateCB, vibration_message; if sound_message and vibrateCB are both
    // absent, the break happens at sound_message and only that name appears in the message.
    missingId: {
      id = R.id.enable_container;
      LinearLayout enableContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (enableContainer == null) {
        break missingId;
      }

      id = R.id.notificationCB;
      CheckBox notificationCB = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (notificationCB == null) {
        break missingId;
      }

      id = R.id.notificationMessage;
      TextView notificationMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.sound_container;
      LinearLayout soundContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (soundContainer == null) {
        break missingId;
      }

      id = R.id.soundCB;
      CheckBox soundCB = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (soundCB == null) {
        break missingId;
      }

      id = R.id.sound_message;
      TextView soundMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soundMessage == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // ToolbarDefaultBinding.bind runs before the separator and vibration views are checked, so
      // anything it throws comes ahead of a missing-id error for those later views.
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      id = R.id.settings_separator;
      // The separator is kept as a plain View with no cast, so any view type under that id passes.
      View settingsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (settingsSeparator == null) {
        break missingId;
      }

      id = R.id.vibration_container;
      LinearLayout vibrationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vibrationContainer == null) {
        break missingId;
      }

      id = R.id.vibrateCB;
      CheckBox vibrateCB = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (vibrateCB == null) {
        break missingId;
      }

      id = R.id.vibration_message;
      TextView vibrationMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vibrationMessage == null) {
        break missingId;
      }

      return new ActivityPushNotificationSettingsBinding((LinearLayout) rootView, enableContainer,
          notificationCB, notificationMessage, soundContainer, soundCB, soundMessage,
          binding_toolbarActionbar, settingsSeparator, vibrationContainer, vibrateCB,
          vibrationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
