package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the checkout contact section, exposing only the contact text and its progress view.
 */
public final class LayoutCheckoutSettingsProfileSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView contact;

  @NonNull
  public final LottieAnimationView progress;

  /**
   * contactHint and contactTitle are accepted but not stored as fields.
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
    return rootView;
  }

}
