/*
 * Adds Hilt field injection to ProfileEditActivity, layered on BaseActivityVM. The constructor
 * registers a listener that runs once the activity's context becomes available. That listener
 * builds the activity component once via generatedComponent and passes this object to
 * ProfileEditActivity_GeneratedInjector. View models get their factory from
 * DefaultViewModelFactories, which receives the superclass factory.
 */
package ua.drabetor.app.v2.presentation.profile.edit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ua.drabetor.app.v2.presentation.base.BaseActivityVM;
import ua.drabetor.app.v2.presentation.base.BaseViewModel;

public abstract class Hilt_ProfileEditActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivityVM<VM, VB> implements GeneratedComponentManager {
   /**
    * Volatile so the unlocked check in generatedComponent sees a completed manager; it is created
    * under componentManagerLock at most once.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   public Hilt_ProfileEditActivity() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            // The flag keeps a repeated context-available callback from injecting the activity a
            // second time.
            if (!injected) {
               injected = true;
               ProfileEditActivity_GeneratedInjector injector = ((ProfileEditActivity_GeneratedInjector)generatedComponent());
               // The cast requires the concrete object to be a ProfileEditActivity, otherwise it
               // throws ClassCastException.
               ProfileEditActivity activity = (ProfileEditActivity)Hilt_ProfileEditActivity.this;
               injector.injectProfileEditActivity(activity);
            }
         }
      });
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
