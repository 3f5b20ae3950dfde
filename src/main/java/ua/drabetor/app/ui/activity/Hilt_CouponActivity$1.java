/*
 * Listener registered by the Hilt_CouponActivity constructor; it injects the coupon activity using
 * the host's component.
 */
package ua.drabetor.app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context becomes available.
public class Hilt_CouponActivity$1 implements OnContextAvailableListener {
  public final Hilt_CouponActivity host;

  public Hilt_CouponActivity$1(Hilt_CouponActivity activity) {
    this.host = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Uses the host's injected flag, so only the first callback injects.
    if (!host.injected) {
      host.injected = true;
      ((CouponActivity_GeneratedInjector) host.generatedComponent()).injectCouponActivity((CouponActivity) host);
    }
  }
}
