/*
 * Binds the layout_checkout_settings_profile_section layout: a ConstraintLayout root whose contact
 * text and Lottie progress view are exposed as fields. bind requires four children, including
 * contact_hint and contact_title, which are checked but not stored. It throws a
 * NullPointerException naming the first missing one. inflate builds the tree detached, attaches it
 * when asked, and then calls bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class LayoutCheckoutSettingsProfileSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView contact;

  @NonNull
  public final LottieAnimationView progress;

  /**
   * contactHint and contactTitle are discarded after construction, so they are only reachable
   * through the root.
   */
  public LayoutCheckoutSettingsProfileSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView contact, @NonNull MaterialTextView contactHint,
      @NonNull LottieAnimationView progress, @NonNull MaterialTextView contactTitle) {
    this.rootView = rootView;
    this.contact = contact;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutSettingsProfileSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutSettingsProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the layout root, not the parent, the value passed to bind.
    View root = inflater.inflate(R.layout.layout_checkout_settings_profile_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutSettingsProfileSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact;
      MaterialTextView contact = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      // contact_hint is required by bind even though the binding keeps no reference to it.
      id = R.id.contact_hint;
      MaterialTextView contactHint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactHint == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // contact_title is the last check, and a layout missing only this view fails here.
      id = R.id.contact_title;
      MaterialTextView contactTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless it is a ConstraintLayout.
      return new LayoutCheckoutSettingsProfileSectionBinding((ConstraintLayout) rootView, contact,
          contactHint, progress, contactTitle);
    }
    // Reports the missing child by resource name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
