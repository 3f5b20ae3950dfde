/*
 * Binds the fragment_profile_delete_account_succeeded layout, a ConstraintLayout root whose two
 * MaterialButtons are kept as fields. bind also requires an icon view and a message text, checks
 * the four ids in order, and throws a NullPointerException naming the first one that is absent.
 * inflate inflates the layout and calls bind.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

/**
 * Both button fields are final and set once in the constructor.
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

  @NonNull
  public static FragmentProfileDeleteAccountSucceededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static FragmentProfileDeleteAccountSucceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_delete_account_succeeded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDeleteAccountSucceededBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go_home;
      MaterialButton btnGoHome = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.icon;
      // Cast only to View, so any view class under R.id.icon passes; only its absence fails.
      View icon = (View) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after every lookup passes.
      return new FragmentProfileDeleteAccountSucceededBinding((ConstraintLayout) rootView,
          btnGoHome, btnRegister, icon, message);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
