package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.design.TextInputLayoutWithTitle;

/**
 * Binding for the account deletion screen. Only the two buttons and the password field are stored;
 * the icon, title and warning are passed in and then dropped.
 */
public final class FragmentProfileDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final TextInputLayoutWithTitle password;

  public FragmentProfileDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDeleteAccount,
      @NonNull ImageView icon, @NonNull TextInputLayoutWithTitle password,
      @NonNull MaterialTextView title, @NonNull MaterialTextView warning) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDeleteAccount = btnDeleteAccount;
    this.password = password;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
