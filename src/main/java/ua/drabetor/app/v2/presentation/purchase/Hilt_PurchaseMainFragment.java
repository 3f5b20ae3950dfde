/*
 * Adds Hilt field injection to PurchaseMainFragment on top of ViewBindingFragment. The lazily
 * built component from generatedComponent serves as PurchaseMainFragment_GeneratedInjector. inject
 * uses it once, after either onAttach overload has set up the wrapped context that getContext
 * returns. onGetLayoutInflater wraps the inflater the same way, and
 * getDefaultViewModelProviderFactory lets DefaultViewModelFactories supply the view model factory,
 * given the superclass factory.
 */
package ua.drabetor.app.v2.presentation.purchase;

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

public abstract class Hilt_PurchaseMainFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager {
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Takes a fast path without locking once the manager exists; the repeat check under the lock
      // keeps creation to a single manager.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   public ContextWrapper componentContext;
   public boolean disableGetContextFix;

   @Override
   public Context getContext() {
      // Example: after attaching and then detaching with the flag false, super.getContext() is
      // null and this returns null instead of the stale wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   public final void initializeComponentContext() {
      // Guarded so the wrapper and the flag are computed together, once, on the first call.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void inject() {
      // The flag makes inject run only once; it is set before the injector call, not after.
      if (!injected) {
         injected = true;
         PurchaseMainFragment_GeneratedInjector injector = ((PurchaseMainFragment_GeneratedInjector)generatedComponent());
         PurchaseMainFragment fragment = (PurchaseMainFragment)this;
         injector.injectPurchaseMainFragment(fragment);
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through this inflater get a context wrapped for this fragment rather than
      // the plain host context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Deprecated
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = componentContext;

      boolean sameActivity = currentContext == null
            || FragmentComponentManager.findActivity(currentContext) == activity;

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }
}
