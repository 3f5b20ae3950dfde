package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ua.drabetor.app.design.TextInputLayoutWithTitle;

/**
 * Binding for changing the password: three titled input fields plus the submit button; it holds
 * views only and does no validation.
 */
public final class FragmentProfileChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton changePassword;

  @NonNull
  public final TextInputLayoutWithTitle confirmPassword;

  @NonNull
  public final TextInputLayoutWithTitle newPassword;

  @NonNull
  public final TextInputLayoutWithTitle oldPassword;

  public FragmentProfileChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton changePassword, @NonNull TextInputLayoutWithTitle confirmPassword,
      @NonNull TextInputLayoutWithTitle newPassword, @NonNull TextInputLayoutWithTitle oldPassword) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.confirmPassword = confirmPassword;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
