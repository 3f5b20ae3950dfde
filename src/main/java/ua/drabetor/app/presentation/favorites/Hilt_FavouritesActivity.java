/*
 * Base class for the favourites activity that connects it to Hilt. The constructor registers a
 * listener that injects the activity when its context becomes available. The listener obtains the
 * activity component through generatedComponent(), which lazily creates an
 * ActivityComponentManager. The default view-model factory is wrapped so that view models come
 * from Hilt.
 */
package ua.drabetor.app.presentation.favorites;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ua.drabetor.app.ui.activity.BaseActivity;

public abstract class Hilt_FavouritesActivity<VB extends ViewBinding> extends BaseActivity<VB> implements 
    GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Written by Hilt_FavouritesActivity$1 so that injection happens once.
   */
  public boolean injected = false;

  public Hilt_FavouritesActivity() {
    // Registered in the constructor, before any context exists, so injection runs as soon as the
    // context is available.
    addOnContextAvailableListener(new Hilt_FavouritesActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the second check inside the lock prevents two managers being created
    // concurrently.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
