/*
 * Binds the password-restore screen R.layout.activity_forgot_password. The layout holds four
 * LinearLayout containers, named for the email, code, new-password and success steps, together
 * with the buttons and LoginField inputs of each step. bind looks each required id up in a fixed
 * order, wraps the included toolbar with ToolbarDefaultBinding.bind and returns an object with the
 * RelativeLayout root and typed fields. The Lottie progress view and the toolbar shadow must exist
 * but are not stored. Nothing here changes which container is visible.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.R;
import ua.drabetor.app.ui.views.LoginField;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonResendCode;

  @NonNull
  public final Button buttonRestorePassword;

  @NonNull
  public final Button buttonSave;

  /**
   * The four container fields are plain LinearLayouts, and only their ids tell them apart.
   */
  @NonNull
  public final LinearLayout containerEnterCode;

  @NonNull
  public final LinearLayout containerEnterEmail;

  @NonNull
  public final LinearLayout containerEnterPassword;

  @NonNull
  public final LinearLayout containerSuccess;

  /**
   * LoginField is a custom view type shared by all four inputs. The layout must declare that class
   * under each of these ids, or bind's cast fails.
   */
  @NonNull
  public final LoginField editCode;

  @NonNull
  public final LoginField editEmail;

  @NonNull
  public final LoginField editPassword;

  @NonNull
  public final LoginField editPasswordRepeat;

  /**
   * Nested binding made by ToolbarDefaultBinding.bind from the view under toolbar_actionbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * progress and toolbarShadow are accepted and dropped. The five Button, four LinearLayout and
   * four LoginField parameters come in runs of one type, so their order must match bind's call
   * exactly, or fields are swapped without a compile error.
   */
  public ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonContinue, @NonNull Button buttonLogin, @NonNull Button buttonResendCode,
      @NonNull Button buttonRestorePassword, @NonNull Button buttonSave,
      @NonNull LinearLayout containerEnterCode, @NonNull LinearLayout containerEnterEmail,
      @NonNull LinearLayout containerEnterPassword, @NonNull LinearLayout containerSuccess,
      @NonNull LoginField editCode, @NonNull LoginField editEmail,
      @NonNull LoginField editPassword, @NonNull LoginField editPasswordRepeat,
      @NonNull LottieAnimationView progress, @NonNull ToolbarDefaultBinding toolbarActionbar,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonLogin = buttonLogin;
    this.buttonResendCode = buttonResendCode;
    this.buttonRestorePassword = buttonRestorePassword;
    this.buttonSave = buttonSave;
    this.containerEnterCode = containerEnterCode;
    this.containerEnterEmail = containerEnterEmail;
    this.containerEnterPassword = containerEnterPassword;
    this.containerSuccess = containerSuccess;
    this.editCode = editCode;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.editPasswordRepeat = editPasswordRepeat;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block, with id naming that view. Lookups after it do not run.
    missingId: {
      id = R.id.button_continue;
      Button buttonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_login;
      Button buttonLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_resend_code;
      Button buttonResendCode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonResendCode == null) {
        break missingId;
      }

      id = R.id.button_restore_password;
      Button buttonRestorePassword = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonRestorePassword == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.container_enter_code;
      LinearLayout containerEnterCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerEnterCode == null) {
        break missingId;
      }

      id = R.id.container_enter_email;
      LinearLayout containerEnterEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerEnterEmail == null) {
        break missingId;
      }

      id = R.id.container_enter_password;
      LinearLayout containerEnterPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerEnterPassword == null) {
        break missingId;
      }

      id = R.id.container_success;
      LinearLayout containerSuccess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSuccess == null) {
        break missingId;
      }

      id = R.id.edit_code;
      LoginField editCode = (LoginField) ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_email;
      LoginField editEmail = (LoginField) ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      LoginField editPassword = (LoginField) ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      // edit_password_repeat is a separate id from edit_password, and both must be present.
      id = R.id.edit_password_repeat;
      LoginField editPasswordRepeat = (LoginField) ViewBindings.findChildViewById(rootView, id);
      if (editPasswordRepeat == null) {
        break missingId;
      }

      // progress is required here, even though the constructor discards it.
      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The toolbar is wrapped immediately after its null check, before the shadow lookup.
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      id = R.id.toolbarShadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, buttonContinue,
          buttonLogin, buttonResendCode, buttonRestorePassword, buttonSave, containerEnterCode,
          containerEnterEmail, containerEnterPassword, containerSuccess, editCode, editEmail,
          editPassword, editPasswordRepeat, progress, binding_toolbarActionbar, toolbarShadow);
    }
    // Example: with only container_success removed, the eight earlier lookups succeed, id holds
    // R.id.container_success, and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
