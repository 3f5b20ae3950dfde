package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.ui.views.LoginField;

/**
 * Binding for the password reset screen. It holds four container layouts, one for each step:
 * email, code, new password and success.
 */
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

  @NonNull
  public final LinearLayout containerEnterCode;

  @NonNull
  public final LinearLayout containerEnterEmail;

  @NonNull
  public final LinearLayout containerEnterPassword;

  @NonNull
  public final LinearLayout containerSuccess;

  /**
   * editCode, editEmail, editPassword and editPasswordRepeat are LoginField views, not
   * TextInputLayout as in the feedback form.
   */
  @NonNull
  public final LoginField editCode;

  @NonNull
  public final LoginField editEmail;

  @NonNull
  public final LoginField editPassword;

  @NonNull
  public final LoginField editPasswordRepeat;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * Both progress and toolbarShadow are accepted but not stored. Unlike ActivityFeedbackBinding,
   * this class keeps no reference to its loader.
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
}
