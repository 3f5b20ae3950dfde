package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the checkout pay section: the pay button, the total price and a progress view.
 */
public final class LayoutCheckoutSettingsPaySectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton pay;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final MaterialTextView totalPrice;

  /**
   * buttonLayout, barrier and hint are not kept. Only pay, progress and totalPrice are exposed.
   */
  public LayoutCheckoutSettingsPaySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton pay, @NonNull ConstraintLayout buttonLayout,
      @NonNull LottieAnimationView progress, @NonNull MaterialTextView totalPrice,
      @NonNull Barrier barrier, @NonNull MaterialTextView hint) {
    this.rootView = rootView;
    this.pay = pay;
    this.progress = progress;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
