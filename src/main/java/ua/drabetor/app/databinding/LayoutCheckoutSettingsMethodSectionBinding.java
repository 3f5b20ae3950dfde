package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the checkout payment-method section: start and end icons, a title and subtitle, a
 * change action and a progress view.
 */
public final class LayoutCheckoutSettingsMethodSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView paymentTypeEndIcon;

  @NonNull
  public final AppCompatImageView paymentTypeStartIcon;

  @NonNull
  public final MaterialTextView change;

  @NonNull
  public final MaterialTextView paymentTypeSubtitle;

  @NonNull
  public final MaterialTextView paymentTypeTitle;

  @NonNull
  public final LottieAnimationView progress;

  /**
   * paymentTypeLayout and paymentTypeHint are accepted but not stored. The other view arguments
   * become fields.
   */
  public LayoutCheckoutSettingsMethodSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView change, @NonNull ConstraintLayout paymentTypeLayout,
      @NonNull AppCompatImageView paymentTypeEndIcon,
      @NonNull AppCompatImageView paymentTypeStartIcon,
      @NonNull MaterialTextView paymentTypeSubtitle, @NonNull MaterialTextView paymentTypeTitle,
      @NonNull LottieAnimationView progress, @NonNull MaterialTextView paymentTypeHint) {
    this.rootView = rootView;
    this.change = change;
    this.paymentTypeEndIcon = paymentTypeEndIcon;
    this.paymentTypeStartIcon = paymentTypeStartIcon;
    this.paymentTypeSubtitle = paymentTypeSubtitle;
    this.paymentTypeTitle = paymentTypeTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
