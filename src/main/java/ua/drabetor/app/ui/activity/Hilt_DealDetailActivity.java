/*
 * Base class for the deal detail activity, built on ActivityWithToolbar, that connects it to Hilt.
 * The constructor registers a listener that injects the activity once its context exists.
 * generatedComponent() lazily creates the ActivityComponentManager that the listener uses. The
 * default view-model factory is wrapped by DefaultViewModelFactories.
 */
package ua.drabetor.app.ui.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DealDetailActivity<VB extends ViewBinding> extends ActivityWithToolbar<VB> implements 
    GeneratedComponentManager<Object> {
  /**
   * Volatile so a thread skipping the lock sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set by Hilt_DealDetailActivity$1 so injection runs only once.
   */
  public boolean injected = false;

  public Hilt_DealDetailActivity() {
    // Registered in the constructor so injection runs as soon as the context becomes available.
    addOnContextAvailableListener(new Hilt_DealDetailActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    // The check repeated inside the lock prevents two threads from both creating a manager.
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
