/*
 * Listener registered by the Hilt_MainActivity constructor; it injects the main activity from the
 * host's component.
 */
package ua.drabetor.app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context becomes available.
public class Hilt_MainActivity$1 implements OnContextAvailableListener {
  public final Hilt_MainActivity host;

  public Hilt_MainActivity$1(Hilt_MainActivity activity) {
    this.host = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The host's injected flag is set before injecting, so only the first callback has an effect.
    if (!host.injected) {
      host.injected = true;
      ((MainActivity_GeneratedInjector) host.generatedComponent()).injectMainActivity((MainActivity) host);
    }
  }
}
