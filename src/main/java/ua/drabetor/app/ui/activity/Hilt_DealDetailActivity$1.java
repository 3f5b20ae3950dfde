/*
 * Listener registered by the Hilt_DealDetailActivity constructor; it injects the deal detail
 * activity through the host's component.
 */
package ua.drabetor.app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context becomes available.
public class Hilt_DealDetailActivity$1 implements OnContextAvailableListener {
  public final Hilt_DealDetailActivity host;

  public Hilt_DealDetailActivity$1(Hilt_DealDetailActivity activity) {
    this.host = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Checks the host's injected flag and sets it before injecting, so later callbacks are no-ops.
    if (!host.injected) {
      host.injected = true;
      ((DealDetailActivity_GeneratedInjector) host.generatedComponent()).injectDealDetailActivity((DealDetailActivity) host);
    }
  }
}
