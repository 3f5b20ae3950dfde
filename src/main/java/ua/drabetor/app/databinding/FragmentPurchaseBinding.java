/*
 * Binds the fragment_purchase layout, a ConstraintLayout root, to price and amount texts, plus and
 * minus images, a promo-code input, payment-method tabs and pager, a pay button and a progress
 * animation. bind checks twenty ids in sequence and wraps the included toolbar in a
 * ToolbarDefaultBinding before constructing the instance. inflate inflates the layout and calls
 * bind. Any id that cannot be found stops bind with a NullPointerException naming it.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

/**
 * Every field is final and assigned once from views found by bind.
 */
public final class FragmentPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * amount, discount, title, toPayPrice, totalPrice and priceWithoutPromo are all
   * MaterialTextView, so their positions in bind's return call must be kept exact.
   */
  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final MaterialTextView discount;

  /**
   * minus and plus are AppCompatImageView and are interchangeable to the compiler.
   */
  @NonNull
  public final AppCompatImageView minus;

  /**
   * A ConstraintLayout Group found under R.id.parform_pay_group; the field name keeps that
   * spelling.
   */
  @NonNull
  public final Group parformPayGroup;

  /**
   * ViewPager2 paired in the layout with paymentMethodTypesTabs; bind only finds both and links
   * neither to the other.
   */
  @NonNull
  public final ViewPager2 paymentMethodTypesPager;

  @NonNull
  public final TabLayout paymentMethodTypesTabs;

  /**
   * An AppCompatButton, unlike the MaterialButton used on other screens; the view under
   * R.id.perform_pay must be that class or a subclass.
   */
  @NonNull
  public final AppCompatButton performPay;

  @NonNull
  public final AppCompatImageView plus;

  @NonNull
  public final MaterialTextView priceWithoutPromo;

  @NonNull
  public final LottieAnimationView progress;

  /**
   * A Material TextInputLayout, not TextInputLayoutWithTitle.
   */
  @NonNull
  public final TextInputLayout promoCode;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView toPayPrice;

  /**
   * A nested binding built by ToolbarDefaultBinding.bind from the view under R.id.toolbar, not a
   * View itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final MaterialTextView totalPrice;

  /**
   * Parameters follow bind's lookup order, including the labels and the Barrier; discountLine
   * comes before discount here.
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

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate passes a null parent and false, so addView is never reached from it.
   */
  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    // Adding after inflation keeps root as the layout's own top view; attachToRoot true would
    // return parent and break the ConstraintLayout cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // All null checks break to this label; the return inside is the only normal exit.
    missingId: {
      id = R.id.amount;
      MaterialTextView amount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_label;
      MaterialTextView amountLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.discount_label;
      MaterialTextView discountLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discount_line;
      // A ConstraintLayout Barrier is still a View with an id, so it is found and checked like the
      // others.
      Barrier discountLine = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (discountLine == null) {
        break missingId;
      }

      id = R.id.discount;
      MaterialTextView discount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.minus;
      AppCompatImageView minus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.parform_pay_group;
      Group parformPayGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (parformPayGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_types_pager;
      ViewPager2 paymentMethodTypesPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTypesPager == null) {
        break missingId;
      }

      id = R.id.payment_method_types_tabs;
      TabLayout paymentMethodTypesTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTypesTabs == null) {
        break missingId;
      }

      id = R.id.perform_pay;
      AppCompatButton performPay = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (performPay == null) {
        break missingId;
      }

      id = R.id.plus;
      AppCompatImageView plus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.price_without_promo;
      MaterialTextView priceWithoutPromo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceWithoutPromo == null) {
        break missingId;
      }

      id = R.id.progress;
      // R.id.title and R.id.progress also appear in other layouts; the search is limited to this
      // root, so another screen's views are never picked up.
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.promo_code;
      TextInputLayout promoCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_pay_price;
      MaterialTextView toPayPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (toPayPrice == null) {
        break missingId;
      }

      id = R.id.to_pay_price_label;
      MaterialTextView toPayPriceLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (toPayPriceLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View; the null check runs before ToolbarDefaultBinding.bind so the nested
      // binding is never built from an absent view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.total_price;
      MaterialTextView totalPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The toolbar is passed as its nested binding, and rootView is cast to ConstraintLayout
      // here.
      return new FragmentPurchaseBinding((ConstraintLayout) rootView, amount, amountLabel,
          discountLabel, discountLine, discount, minus, parformPayGroup, paymentMethodTypesPager,
          paymentMethodTypesTabs, performPay, plus, priceWithoutPromo, progress, promoCode, title,
          toPayPrice, toPayPriceLabel, binding_toolbar, totalPrice);
    }
    // id is the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
