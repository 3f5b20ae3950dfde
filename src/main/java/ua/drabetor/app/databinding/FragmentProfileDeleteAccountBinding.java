/*
 * Binds the fragment_profile_delete_account layout, a ConstraintLayout root with two
 * MaterialButtons and one TextInputLayoutWithTitle exposed as fields. bind looks up six ids,
 * including an ImageView and two MaterialTextViews, and passes them all to the constructor.
 * inflate inflates the layout and delegates to bind. A missing id ends bind with a
 * NullPointerException naming it.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;
import ua.drabetor.app.design.TextInputLayoutWithTitle;

/**
 * Each field is set once from a view found under the root.
 */
public final class FragmentProfileDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnCancel and btnDeleteAccount are both MaterialButton, so swapping them in bind's return call
   * would compile without complaint.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final TextInputLayoutWithTitle password;

  /**
   * Parameters follow bind's lookup order; the constructor assigns only the four fields declared
   * above.
   */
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

  @NonNull
  public static FragmentProfileDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentProfileDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // A failing lookup breaks to this label, leaving id at the failing resource.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      MaterialButton btnDeleteAccount = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.icon;
      // Cast to ImageView; a layout that places another view class under R.id.icon throws
      // ClassCastException here.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayoutWithTitle password = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      MaterialTextView warning = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root happens only at this point.
      return new FragmentProfileDeleteAccountBinding((ConstraintLayout) rootView, btnCancel,
          btnDeleteAccount, icon, password, title, warning);
    }
    // Reached only after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
