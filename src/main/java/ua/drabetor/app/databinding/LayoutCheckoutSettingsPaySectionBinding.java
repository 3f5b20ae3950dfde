/*
 * Binds the layout_checkout_settings_pay_section layout: a ConstraintLayout root with a pay
 * MaterialButton, a Lottie progress view and a total-price text exposed as fields. bind looks up
 * six children in a fixed order, three of which (button_layout, barrier and hint) are checked but
 * not kept. It throws naming the first one that is missing. inflate creates the tree detached,
 * attaches it on request and then binds.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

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
   * Only pay, progress and totalPrice are stored. buttonLayout, barrier and hint serve only as
   * required-presence checks in bind.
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
    // Returns the root ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutSettingsPaySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutSettingsPaySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_checkout_settings_pay_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutSettingsPaySectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pay;
      MaterialButton pay = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      // button_layout must exist for bind to succeed, even though no field keeps it.
      id = R.id.button_layout;
      ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // totalPrice is a MaterialTextView. Formatting the amount it shows is left to callers.
      id = R.id.total_price;
      MaterialTextView totalPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The Barrier is a layout helper from ConstraintLayout. Its presence is still enforced, so
      // removing it from the XML breaks bind.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.hint;
      MaterialTextView hint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws for a root of any other class.
      return new LayoutCheckoutSettingsPaySectionBinding((ConstraintLayout) rootView, pay,
          buttonLayout, progress, totalPrice, barrier, hint);
    }
    // Turns the failing integer ID into a resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
