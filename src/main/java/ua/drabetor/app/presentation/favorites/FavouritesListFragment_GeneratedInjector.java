/*
 * Injection hook: Hilt_FavouritesListFragment casts its component to this type to inject the
 * fragment.
 */
package ua.drabetor.app.presentation.favorites;

public interface FavouritesListFragment_GeneratedInjector {
  void injectFavouritesListFragment(FavouritesListFragment favouritesListFragment);
}
