package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

import ua.drabetor.app.ui.views.InputField;

/**
 * Binding for the refund form, exposing its input fields, method spinner, loader, submit button
 * and thanks group.
 */
public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InputField bankCode;

  @NonNull
  public final InputField bankCount;

  @NonNull
  public final AppCompatTextView bankInfo;

  @NonNull
  public final InputField bankMfo;

  @NonNull
  public final InputField bankName;

  @NonNull
  public final InputField cardNumber;

  @NonNull
  public final AppCompatTextView cashbackSum;

  /**
   * Unlike the other inputs, the coupon code is a plain AppCompatEditText rather than an
   * InputField.
   */
  @NonNull
  public final AppCompatEditText couponCode;

  @NonNull
  public final InputField ibanNumber;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final Button makeRefund;

  /**
   * The refund method picker is a PowerSpinnerView from an outside library, not a platform
   * Spinner.
   */
  @NonNull
  public final PowerSpinnerView method;

  @NonNull
  public final AppCompatTextView methodTitle;

  @NonNull
  public final InputField name;

  @NonNull
  public final InputField otherReason;

  @NonNull
  public final InputField personalCode;

  @NonNull
  public final InputField phone;

  @NonNull
  public final InputField postCity;

  @NonNull
  public final InputField postFlatNumber;

  @NonNull
  public final InputField postHomeNumber;

  @NonNull
  public final InputField postIndex;

  @NonNull
  public final InputField postRegion;

  @NonNull
  public final InputField postStreet;

  @NonNull
  public final ScrollView scroll;

  /**
   * A ConstraintLayout Group, so changing its visibility also changes the views it references,
   * including thanks views that have no field here.
   */
  @NonNull
  public final Group thanksGroup;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * Takes all views in layout order; the coupon title, divider, thanks icon, thanks subtitle and
   * thanks title are accepted but not stored.
   */
  public ActivityRefundBinding(@NonNull ConstraintLayout rootView, @NonNull InputField bankCode,
      @NonNull InputField bankCount, @NonNull AppCompatTextView bankInfo,
      @NonNull InputField bankMfo, @NonNull InputField bankName, @NonNull InputField cardNumber,
      @NonNull AppCompatTextView cashbackSum, @NonNull AppCompatEditText couponCode,
      @NonNull MaterialTextView couponTitle, @NonNull View dividerBetween,
      @NonNull InputField ibanNumber, @NonNull LottieAnimationView loader,
      @NonNull Button makeRefund, @NonNull PowerSpinnerView method,
      @NonNull AppCompatTextView methodTitle, @NonNull InputField name,
      @NonNull InputField otherReason, @NonNull InputField personalCode, @NonNull InputField phone,
      @NonNull InputField postCity, @NonNull InputField postFlatNumber,
      @NonNull InputField postHomeNumber, @NonNull InputField postIndex,
      @NonNull InputField postRegion, @NonNull InputField postStreet, @NonNull ScrollView scroll,
      @NonNull Group thanksGroup, @NonNull AppCompatImageView thanksIcon,
      @NonNull AppCompatTextView thanksSubtitle, @NonNull MaterialTextView thanksTitle,
      @NonNull ToolbarDefaultBinding toolbarActionbar) {
    this.rootView = rootView;
    this.bankCode = bankCode;
    this.bankCount = bankCount;
    this.bankInfo = bankInfo;
    this.bankMfo = bankMfo;
    this.bankName = bankName;
    this.cardNumber = cardNumber;
    this.cashbackSum = cashbackSum;
    this.couponCode = couponCode;
    this.ibanNumber = ibanNumber;
    this.loader = loader;
    this.makeRefund = makeRefund;
    this.method = method;
    this.methodTitle = methodTitle;
    this.name = name;
    this.otherReason = otherReason;
    this.personalCode = personalCode;
    this.phone = phone;
    this.postCity = postCity;
    this.postFlatNumber = postFlatNumber;
    this.postHomeNumber = postHomeNumber;
    this.postIndex = postIndex;
    this.postRegion = postRegion;
    this.postStreet = postStreet;
    this.scroll = scroll;
    this.thanksGroup = thanksGroup;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
