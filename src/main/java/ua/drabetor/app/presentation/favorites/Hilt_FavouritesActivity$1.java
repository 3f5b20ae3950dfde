/*
 * Listener registered by the Hilt_FavouritesActivity constructor; it injects the activity through
 * the host's component.
 */
package ua.drabetor.app.presentation.favorites;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context becomes available.
public class Hilt_FavouritesActivity$1 implements OnContextAvailableListener {
  public final Hilt_FavouritesActivity host;

  public Hilt_FavouritesActivity$1(Hilt_FavouritesActivity activity) {
    this.host = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Checks and sets the host's own injected flag, so repeated callbacks do nothing after the
    // first.
    if (!host.injected) {
      host.injected = true;
      ((FavouritesActivity_GeneratedInjector) host.generatedComponent()).injectFavouritesActivity((FavouritesActivity) host);
    }
  }
}
