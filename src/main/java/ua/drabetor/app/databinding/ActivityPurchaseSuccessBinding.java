/*
 * Builds that binding from the purchase success layout, whose root must be a FrameLayout. The
 * no-parent inflate delegates to the three-argument one, which inflates, optionally attaches and
 * calls bind. bind checks six child ids in order and keeps four of the found views. The button row
 * layout and the Lottie view with id animation must exist but are not stored, and the first
 * missing id is reported through a NullPointerException.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.R;

/**
 * Binding for the purchase success screen, exposing its two navigation buttons, the info block
 * and the progress animation.
 */
public final class ActivityPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button buttonBackToMainPage;

  @NonNull
  public final Button buttonOpenCoupons;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final LottieAnimationView progress;

  /**
   * The constructor only copies references; buttonsLayout and animation are accepted for the
   * presence check in bind and are not kept afterwards.
   */
  public ActivityPurchaseSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonBackToMainPage, @NonNull Button buttonOpenCoupons,
      @NonNull LinearLayout buttonsLayout, @NonNull LottieAnimationView animation,
      @NonNull LinearLayout containerInfo, @NonNull LottieAnimationView progress) {
    this.rootView = rootView;
    this.buttonBackToMainPage = buttonBackToMainPage;
    this.buttonOpenCoupons = buttonOpenCoupons;
    this.containerInfo = containerInfo;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so attaching stays under this method's control; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before the null test, so the break leaves the failing id behind; if
    // buttons_layout is absent, both buttons are found, id stays at R.id.buttons_layout, and the
    // message reads Missing required view with ID: followed by its resource name.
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

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.containerInfo;
      LinearLayout containerInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise ClassCastException is thrown
      // here.
      return new ActivityPurchaseSuccessBinding((FrameLayout) rootView, buttonBackToMainPage,
          buttonOpenCoupons, buttonsLayout, animation, containerInfo, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
