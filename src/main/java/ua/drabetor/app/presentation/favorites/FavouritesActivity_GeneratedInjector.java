/*
 * Injection hook: Hilt_FavouritesActivity and its listener cast the activity component to this
 * type.
 */
package ua.drabetor.app.presentation.favorites;

public interface FavouritesActivity_GeneratedInjector {
  void injectFavouritesActivity(FavouritesActivity favouritesActivity);
}
