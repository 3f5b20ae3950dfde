package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the checkout price section: an amount with plus and minus buttons, and a price.
 */
public final class LayoutCheckoutSettingsDealPriceSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final AppCompatImageView minus;

  @NonNull
  public final AppCompatImageView plus;

  @NonNull
  public final MaterialTextView price;

  /**
   * Only rootView, amount, minus, plus and price are kept. The caption and label arguments are not
   * stored.
   */
  public LayoutCheckoutSettingsDealPriceSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView amount, @NonNull MaterialTextView caption,
      @NonNull AppCompatImageView minus, @NonNull AppCompatImageView plus,
      @NonNull MaterialTextView price, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.amount = amount;
    this.minus = minus;
    this.plus = plus;
    this.price = price;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
