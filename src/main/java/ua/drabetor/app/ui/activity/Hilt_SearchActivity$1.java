/*
 * Listener registered by the Hilt_SearchActivity constructor; it injects the search activity using
 * the host's component.
 */
package ua.drabetor.app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context becomes available.
public class Hilt_SearchActivity$1 implements OnContextAvailableListener {
  public final Hilt_SearchActivity host;

  public Hilt_SearchActivity$1(Hilt_SearchActivity activity) {
    this.host = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Relies on the host's injected flag, so repeated context callbacks inject only once.
    if (!host.injected) {
      host.injected = true;
      ((SearchActivity_GeneratedInjector) host.generatedComponent()).injectSearchActivity((SearchActivity) host);
    }
  }
}
