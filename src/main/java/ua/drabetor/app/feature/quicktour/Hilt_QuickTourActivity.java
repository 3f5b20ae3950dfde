/*
 * Adds Hilt field injection and Hilt-aware ViewModel creation beneath QuickTourActivity. The
 * constructor registers a context listener. When a context becomes available, the listener sets
 * the injected flag and asks the activity component, created lazily by generatedComponent, to
 * inject the concrete activity.
 */
package ua.drabetor.app.feature.quicktour;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ua.drabetor.app.v2.presentation.base.BaseActivity;

public abstract class Hilt_QuickTourActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_QuickTourActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                // The flag is set before injection, so any later context callback skips injecting
                // the same activity again.
                if (!injected) {
                    injected = true;
                    ((QuickTourActivity_GeneratedInjector) generatedComponent()).injectQuickTourActivity((QuickTourActivity) Hilt_QuickTourActivity.this);
                }}
        });
    }

    // Generated Components implementation.
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test keeps two threads that both saw null from each creating one; the field is
        // volatile so the assignment is visible to other threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // ViewModel lookup implementation.
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply ViewModels it knows about, with the
        // wrapped factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
