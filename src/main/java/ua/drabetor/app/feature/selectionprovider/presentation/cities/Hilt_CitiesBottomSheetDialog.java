/*
 * Base class for the cities bottom sheet that connects it to Hilt dependency injection. A
 * FragmentComponentManager is created lazily on the first generatedComponent() call. onAttach
 * builds a context wrapper from the fragment's own context and then injects the
 * CitiesBottomSheetDialog subclass, at most once because of the injected flag. getContext and
 * onGetLayoutInflater hand out the wrapped context, so lookups made through them resolve against
 * the fragment's component. The view-model factory is wrapped by DefaultViewModelFactories.
 * componentContext is built only once, so onAttach(Activity) checks that any later attach targets
 * the same activity.
 */
package ua.drabetor.app.feature.selectionprovider.presentation.cities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ua.drabetor.app.ui.ViewBindingBottomSheetFragment;

public abstract class Hilt_CitiesBottomSheetDialog<VB extends ViewBinding> extends ViewBindingBottomSheetFragment<VB> implements 
    GeneratedComponentManager<Object> {
  /**
   * Volatile so that a thread reading a non-null value outside the lock also sees a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads through inject(), so injection runs once even when both are
   * called.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read skips the monitor once the manager exists, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Set once by initializeComponentContext and never cleared, so every later attach reuses the
   * same wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Read together with the wrapper on first initialization and not refreshed afterwards.
   */
  public boolean disableGetContextFix;

  // Returns the Hilt-wrapped context instead of the plain fragment context.
  @Override
  public Context getContext() {
    // While detached, super.getContext() is null. Unless the flag disables this behaviour, the
    // method returns null instead of the wrapper kept from the last attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Idempotent: only the first call, made while super.getContext() is non-null, builds the wrapper
   * and reads the flag.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant call cannot inject a second
      // time.
      injected = true;
      ((CitiesBottomSheetDialog_GeneratedInjector) generatedComponent()).injectCitiesBottomSheetDialog((CitiesBottomSheetDialog) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    // super runs first so super.getContext() is available when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the parent inflater's context so inflated views see the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check if the component context's findActivity(...) is the same as the activity being
    // attached to this Fragment to make sure the component manager and this fragment are
    // bound to the correct component.
    ContextWrapper componentContext = this.componentContext;
    // On the first attach componentContext is still null, so the check passes; it can fail only on
    // a later attach to a different activity.
    Preconditions.checkState(componentContext == null || 
         FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
