package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the screen after an account is deleted, offering a route home or to register again.
 * icon and message are not kept.
 */
public final class FragmentProfileDeleteAccountSucceededBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoHome;

  @NonNull
  public final MaterialButton btnRegister;

  public FragmentProfileDeleteAccountSucceededBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoHome, @NonNull MaterialButton btnRegister, @NonNull View icon,
      @NonNull MaterialTextView message) {
    this.rootView = rootView;
    this.btnGoHome = btnGoHome;
    this.btnRegister = btnRegister;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
