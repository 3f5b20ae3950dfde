package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the purchase screen. Stores amount and price texts, plus and minus controls, the
 * promo field and a pager with tabs for payment method types; the tabs and pager are separate
 * views that a caller has to link itself.
 */
public final class FragmentPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final MaterialTextView discount;

  @NonNull
  public final AppCompatImageView minus;

  /**
   * The field name is spelled parformPayGroup, unlike performPay; references must use this exact
   * name.
   */
  @NonNull
  public final Group parformPayGroup;

  @NonNull
  public final ViewPager2 paymentMethodTypesPager;

  @NonNull
  public final TabLayout paymentMethodTypesTabs;

  @NonNull
  public final AppCompatButton performPay;

  @NonNull
  public final AppCompatImageView plus;

  @NonNull
  public final MaterialTextView priceWithoutPromo;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final TextInputLayout promoCode;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView toPayPrice;

  /**
   * toolbar is a nested ToolbarDefaultBinding, so its views are reached through it rather than
   * directly.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final MaterialTextView totalPrice;

  /**
   * amountLabel, discountLabel, discountLine and toPayPriceLabel are accepted only for the
   * signature and not kept.
   */
  public FragmentPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView amount, @NonNull MaterialTextView amountLabel,
      @NonNull MaterialTextView discountLabel, @NonNull Barrier discountLine,
      @NonNull MaterialTextView discount, @NonNull AppCompatImageView minus,
      @NonNull Group parformPayGroup, @NonNull ViewPager2 paymentMethodTypesPager,
      @NonNull TabLayout paymentMethodTypesTabs, @NonNull AppCompatButton performPay,
      @NonNull AppCompatImageView plus, @NonNull MaterialTextView priceWithoutPromo,
      @NonNull LottieAnimationView progress, @NonNull TextInputLayout promoCode,
      @NonNull MaterialTextView title, @NonNull MaterialTextView toPayPrice,
      @NonNull MaterialTextView toPayPriceLabel, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull MaterialTextView totalPrice) {
    this.rootView = rootView;
    this.amount = amount;
    this.discount = discount;
    this.minus = minus;
    this.parformPayGroup = parformPayGroup;
    this.paymentMethodTypesPager = paymentMethodTypesPager;
    this.paymentMethodTypesTabs = paymentMethodTypesTabs;
    this.performPay = performPay;
    this.plus = plus;
    this.priceWithoutPromo = priceWithoutPromo;
    this.progress = progress;
    this.promoCode = promoCode;
    this.title = title;
    this.toPayPrice = toPayPrice;
    this.toolbar = toolbar;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
