/*
 * Base class for the search activity that connects it to Hilt. The constructor registers a
 * listener that injects the activity once its context exists. The listener obtains the component
 * through generatedComponent(), which lazily creates an ActivityComponentManager. View models are
 * created through a factory wrapped by DefaultViewModelFactories.
 */
package ua.drabetor.app.ui.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchActivity<VB extends ViewBinding> extends BaseActivity<VB> implements 
    GeneratedComponentManager<Object> {
  /**
   * Volatile so a non-null value read outside the lock refers to a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set by Hilt_SearchActivity$1 so injection is not repeated.
   */
  public boolean injected = false;

  public Hilt_SearchActivity() {
    // Registered in the constructor so injection runs as soon as the context becomes available.
    addOnContextAvailableListener(new Hilt_SearchActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: later calls skip the lock, and the inner check stops duplicate
    // creation.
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
