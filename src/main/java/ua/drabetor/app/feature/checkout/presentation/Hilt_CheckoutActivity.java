/*
 * Base class for CheckoutActivity that fills its injected fields through Hilt's activity component
 * once the activity has a Context. Both constructors register a context-available listener, and
 * that listener calls inject. inject gets the component through componentManager, which creates
 * the manager lazily and only once, and casts the component to CheckoutActivity_GeneratedInjector.
 * The default ViewModel factory is also routed through Hilt so that Hilt-built view models can be
 * created for this activity.
 */
package ua.drabetor.app.feature.checkout.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ua.drabetor.app.v2.presentation.base.BaseActivity;

public abstract class Hilt_CheckoutActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
  /**
   * Marked volatile so that the double-checked locking in componentManager lets other threads see
   * a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that field injection happens at most once per activity instance.
   */
  private boolean injected = false;

  public Hilt_CheckoutActivity() {
    _initHiltInternal();
  }

  public Hilt_CheckoutActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a repeated call made while injection is
      // still running does nothing.
      injected = true;
      ((CheckoutActivity_GeneratedInjector) generatedComponent()).injectCheckoutActivity((CheckoutActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking for lazy creation of the component manager
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The check is repeated inside the lock because another thread may have created the
        // manager while this thread was waiting.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called only once, from componentManager; a subclass can override it to supply a different
   * manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which stays the fallback for view models that Hilt does not
    // build.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
