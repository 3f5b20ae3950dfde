/*
 * Binds the fragment_profile_change_password layout, a ScrollView root holding one MaterialButton
 * and three TextInputLayoutWithTitle fields. inflate inflates the layout and calls bind, which
 * requires all four ids and throws a NullPointerException naming the first one not found.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.drabetor.app.R;
import ua.drabetor.app.design.TextInputLayoutWithTitle;

/**
 * Fields are final and hold the same views for the lifetime of the instance.
 */
public final class FragmentProfileChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton changePassword;

  /**
   * confirmPassword, newPassword and oldPassword share one type, so nothing at compile time stops
   * them from being passed in the wrong order.
   */
  @NonNull
  public final TextInputLayoutWithTitle confirmPassword;

  @NonNull
  public final TextInputLayoutWithTitle newPassword;

  @NonNull
  public final TextInputLayoutWithTitle oldPassword;

  /**
   * Argument order must match bind's return call; the three TextInputLayoutWithTitle parameters
   * are interchangeable to the compiler.
   */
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

  @NonNull
  public static FragmentProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for addView to succeed.
   */
  @NonNull
  public static FragmentProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here and skips the return.
    missingId: {
      id = R.id.change_password;
      MaterialButton changePassword = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      TextInputLayoutWithTitle confirmPassword = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputLayoutWithTitle newPassword = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      TextInputLayoutWithTitle oldPassword = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      // The ScrollView cast runs after all lookups succeed.
      return new FragmentProfileChangePasswordBinding((ScrollView) rootView, changePassword,
          confirmPassword, newPassword, oldPassword);
    }
    // Converts the integer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
