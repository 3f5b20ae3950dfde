package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the purchase success screen, exposing only its two navigation buttons.
 */
public final class ActivityPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button buttonBackToMainPage;

  @NonNull
  public final Button buttonOpenCoupons;

  /**
   * The buttons layout and the animation are accepted but not kept as fields.
   */
  public ActivityPurchaseSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonBackToMainPage, @NonNull Button buttonOpenCoupons,
      @NonNull LinearLayout buttonsLayout, @NonNull LottieAnimationView animation) {
    this.rootView = rootView;
    this.buttonBackToMainPage = buttonBackToMainPage;
    this.buttonOpenCoupons = buttonOpenCoupons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
