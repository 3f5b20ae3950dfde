/*
 * Gives RestorePasswordFragment its injected fields the first time it attaches. Either onAttach
 * overload wraps the host context once, then calls inject, which gets the component from a
 * FragmentComponentManager created lazily under a lock. inject casts that component to the
 * RestorePasswordFragment injector. getContext and the layout inflater hand out the wrapper
 * instead of the host context. componentContext, componentManager and injected are each set once
 * and never reset in this class, so one instance stays bound to the first activity it attaches to.
 */
package ua.drabetor.app.feature.auth.presentation.forgotpassword;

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

import ua.drabetor.app.ui.ViewBindingFragment;

/**
 * Base class for RestorePasswordFragment that owns its Hilt component and injects the fragment once
 * it is attached.
 */
public abstract class Hilt_RestorePasswordFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements 
    GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked creation publishes a complete manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * A dedicated lock object rather than this, so other code synchronizing on the fragment cannot
   * block component creation or be blocked by it.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Makes inject run only once across both onAttach overloads.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking so only one manager is ever built.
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
   * Null until the first attach; onAttach(Activity) also reads it to tell a first attach from a
   * later one.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  // Returns the Hilt-wrapped context instead of the plain fragment context.
  @Override
  public Context getContext() {
    // Returns null while detached, unless the fix flag is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      // Before any attach the flag still has its default false, so a hostless fragment gets null
      // here. Once the flag has been set true, a detached fragment keeps getting the wrapper from
      // its first attach.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Adds Hilt view model bindings on top of the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Created once; reattaching keeps the first wrapper and flag.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() because this class's getContext calls back into this method and
      // would recurse while the wrapper is still null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Needs an attached context, so it is read here rather than at construction.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so if injection throws, a later attach does not
      // try again.
      injected = true;
      ((RestorePasswordFragment_GeneratedInjector) generatedComponent()).injectRestorePasswordFragment((RestorePasswordFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Ordered after the context setup the component depends on.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the fragment wrapper as their context, so they can reach the fragment
    // component.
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
    // Fails if the fragment is reattached to a different activity than the one its component was
    // bound to.
    Preconditions.checkState(componentContext == null || 
         FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Example: the first attach to activity A passes because the wrapper is still null, and it
    // then wraps A. If the same instance is later attached to activity B, findActivity returns A
    // and the check throws. The wrapper built for A is never replaced.
    initializeComponentContext();
    inject();
  }
}
