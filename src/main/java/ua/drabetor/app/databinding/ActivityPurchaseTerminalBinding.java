package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the terminal payment screen, exposing its two buttons, the amount text and the code
 * text.
 */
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
   * The QR layout, payment layout and terminal animation are required arguments but are not
   * stored.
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
}
