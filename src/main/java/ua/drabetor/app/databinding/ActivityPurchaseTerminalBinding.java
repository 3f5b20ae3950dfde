/*
 * Binds the purchase terminal layout, rooted in a FrameLayout. Both inflate overloads reach bind,
 * which checks seven required child ids in order: two buttons, two LinearLayouts, a payment amount
 * text, a Lottie view and a code text. Four are kept as fields, the two buttons and the two text
 * views, while the two layouts and the Lottie view only have to be present. The first id found
 * missing is named in a NullPointerException.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.R;

public final class ActivityPurchaseTerminalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button buttonBackToMainPage;

  @NonNull
  public final Button buttonOpenCoupons;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView textCode;

  /**
   * The argument order here mirrors the lookup order in bind, so a new view must be added at the
   * same position in both the signature and the call.
   */
  public ActivityPurchaseTerminalBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonBackToMainPage, @NonNull Button buttonOpenCoupons,
      @NonNull LinearLayout qrLayout, @NonNull LinearLayout paymentLayout,
      @NonNull TextView paymentAmount, @NonNull LottieAnimationView terminalImage,
      @NonNull TextView textCode) {
    this.rootView = rootView;
    this.buttonBackToMainPage = buttonBackToMainPage;
    this.buttonOpenCoupons = buttonOpenCoupons;
    this.paymentAmount = paymentAmount;
    this.textCode = textCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches by hand; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseTerminalBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just looked up; if payment_amount is missing, the two buttons and
    // both layouts have passed, so the message names payment_amount rather than any later id such
    // as textCode.
    missingId: {
      id = R.id.button_back_to_main_page;
      Button buttonBackToMainPage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToMainPage == null) {
        break missingId;
      }

      id = R.id.button_open_coupons;
      Button buttonOpenCoupons = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenCoupons == null) {
        break missingId;
      }

      id = R.id.qr_layout;
      LinearLayout qrLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      LinearLayout paymentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.terminal_image;
      // terminalImage is cast to LottieAnimationView, so the layout must declare that view type
      // for this id or a ClassCastException follows.
      LottieAnimationView terminalImage = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (terminalImage == null) {
        break missingId;
      }

      id = R.id.textCode;
      TextView textCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      return new ActivityPurchaseTerminalBinding((FrameLayout) rootView, buttonBackToMainPage,
          buttonOpenCoupons, qrLayout, paymentLayout, paymentAmount, terminalImage, textCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
