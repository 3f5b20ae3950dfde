/*
 * Adds Hilt field injection to DealMapFragment, sitting between it and BaseFragment. Each onAttach
 * overload first calls initializeComponentContext and then inject. inject builds the fragment
 * component once through generatedComponent and hands this object to
 * DealMapFragment_GeneratedInjector. getContext and onGetLayoutInflater return contexts wrapped by
 * FragmentComponentManager, and view models get their factory from DefaultViewModelFactories.
 */
package ua.drabetor.app.ui.fragment;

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

public abstract class Hilt_DealMapFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
   /**
    * Volatile so the unlocked null check in generatedComponent sees a fully built manager; it is
    * created at most once, under componentManagerLock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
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
      // The flag stays false until initializeComponentContext runs, so a null base context gives
      // null; once the flag is true, the cached wrapper is still returned after detach.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   public final void initializeComponentContext() {
      // Only the first call sets both fields, so later attaches keep the first wrapper and flag.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void inject() {
      if (!injected) {
         // Set before injecting, so the second onAttach overload or a nested call skips injection.
         injected = true;
         DealMapFragment_GeneratedInjector injector = ((DealMapFragment_GeneratedInjector)generatedComponent());
         DealMapFragment fragment = (DealMapFragment)this;
         injector.injectDealMapFragment(fragment);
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
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Deprecated
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = componentContext;

      boolean sameActivity = currentContext == null
            || FragmentComponentManager.findActivity(currentContext) == activity;

      // Passes on the first attach, while componentContext is still null; after that it fails if
      // the new activity differs from the one the wrapper holds.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }
}
