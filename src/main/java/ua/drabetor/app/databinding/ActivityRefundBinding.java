/*
 * Binds the refund layout, rooted in a ConstraintLayout. The layout holds many InputField views
 * plus a PowerSpinnerView, a coupon edit text, a Lottie loader, a submit button, a ScrollView, a
 * ConstraintLayout Group with its icon and texts, and an included toolbar. Both inflate overloads
 * end in bind, which checks thirty-one child ids in a fixed order, wraps the toolbar view in
 * ToolbarDefaultBinding and passes everything to the constructor. Twenty-six of the found views
 * become public fields; the coupon title, the divider and the three thanks views must exist but
 * are not stored. A missing id ends in a NullPointerException naming it.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

import ua.drabetor.app.R;
import ua.drabetor.app.ui.views.InputField;

/**
 * An instance belongs to the single view tree given to bind; since every field is final, binding a
 * freshly inflated layout needs a new instance.
 */
public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field below is non-null once construction succeeds, because bind passes a view on only
   * after its null check.
   */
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
   * couponCode is an AppCompatEditText rather than an InputField, so it offers the EditText API
   * directly.
   */
  @NonNull
  public final AppCompatEditText couponCode;

  @NonNull
  public final InputField ibanNumber;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final Button makeRefund;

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
   * thanksGroup is a ConstraintLayout Group, found and cast like any other child; it still has to
   * sit inside the root's view hierarchy for findChildViewById to reach it.
   */
  @NonNull
  public final Group thanksGroup;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * Thirty-two references arrive, the root and thirty-one children, and twenty-six children are
   * copied to fields; the argument list in bind follows this parameter order exactly, so adding or
   * removing a view means editing both at the same position.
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
    // Returns the same ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and no attach, so the result is detached and the
    // caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached with addView
    // afterwards, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the descendants of rootView in child order and returns the first
    // match or null. Because id is overwritten before each lookup, the break leaves it on the
    // first missing id; if both phone and scroll are absent, phone is checked first, so only phone
    // is named in the exception.
    missingId: {
      id = R.id.bank_code;
      InputField bankCode = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (bankCode == null) {
        break missingId;
      }

      id = R.id.bank_count;
      InputField bankCount = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (bankCount == null) {
        break missingId;
      }

      id = R.id.bank_info;
      AppCompatTextView bankInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.bank_mfo;
      InputField bankMfo = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (bankMfo == null) {
        break missingId;
      }

      id = R.id.bank_name;
      InputField bankName = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.card_number;
      InputField cardNumber = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cashback_sum;
      AppCompatTextView cashbackSum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cashbackSum == null) {
        break missingId;
      }

      id = R.id.coupon_code;
      AppCompatEditText couponCode = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      // coupon_title must be a MaterialTextView; a different type under that id fails with
      // ClassCastException before any later id is checked.
      MaterialTextView couponTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.divider_between;
      // divider_between is taken as a plain View without a cast, so its check only tests presence.
      View dividerBetween = ViewBindings.findChildViewById(rootView, id);
      if (dividerBetween == null) {
        break missingId;
      }

      id = R.id.iban_number;
      InputField ibanNumber = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (ibanNumber == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.make_refund;
      Button makeRefund = (Button) ViewBindings.findChildViewById(rootView, id);
      if (makeRefund == null) {
        break missingId;
      }

      id = R.id.method;
      // method is cast to PowerSpinnerView from the skydoves library, so the layout must declare
      // that class for this id.
      PowerSpinnerView method = (PowerSpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.method_title;
      AppCompatTextView methodTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

      id = R.id.name;
      InputField name = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.other_reason;
      InputField otherReason = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (otherReason == null) {
        break missingId;
      }

      id = R.id.personal_code;
      InputField personalCode = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (personalCode == null) {
        break missingId;
      }

      id = R.id.phone;
      InputField phone = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.post_city;
      InputField postCity = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (postCity == null) {
        break missingId;
      }

      id = R.id.post_flat_number;
      InputField postFlatNumber = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (postFlatNumber == null) {
        break missingId;
      }

      id = R.id.post_home_number;
      InputField postHomeNumber = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (postHomeNumber == null) {
        break missingId;
      }

      id = R.id.post_index;
      InputField postIndex = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (postIndex == null) {
        break missingId;
      }

      id = R.id.post_region;
      InputField postRegion = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (postRegion == null) {
        break missingId;
      }

      id = R.id.post_street;
      InputField postStreet = (InputField) ViewBindings.findChildViewById(rootView, id);
      if (postStreet == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.thanks_group;
      // Group extends View, which is why the same descendant search that finds ordinary widgets
      // can return it.
      Group thanksGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (thanksGroup == null) {
        break missingId;
      }

      id = R.id.thanks_icon;
      AppCompatImageView thanksIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thanksIcon == null) {
        break missingId;
      }

      id = R.id.thanks_subtitle;
      AppCompatTextView thanksSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thanksSubtitle == null) {
        break missingId;
      }

      id = R.id.thanks_title;
      MaterialTextView thanksTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (thanksTitle == null) {
        break missingId;
      }

      // The toolbar is the last id checked, and ToolbarDefaultBinding.bind runs only after every
      // other required child has been found, so a failure in it surfaces only when the rest of the
      // layout is complete.
      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The toolbarActionbar field therefore holds a ToolbarDefaultBinding rather than the toolbar
      // view itself.
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // here rather than the missing-view error.
      return new ActivityRefundBinding((ConstraintLayout) rootView, bankCode, bankCount, bankInfo,
          bankMfo, bankName, cardNumber, cashbackSum, couponCode, couponTitle, dividerBetween,
          ibanNumber, loader, makeRefund, method, methodTitle, name, otherReason, personalCode,
          phone, postCity, postFlatNumber, postHomeNumber, postIndex, postRegion, postStreet,
          scroll, thanksGroup, thanksIcon, thanksSubtitle, thanksTitle, binding_toolbarActionbar);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry, so the
    // message shows for example a name ending in id/make_refund instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
