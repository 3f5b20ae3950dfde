/*
 * Gives SelectionProviderActivity Hilt field injection and a Hilt-aware default ViewModel factory.
 * A context listener registered in the constructor injects the activity once, through the
 * component returned by generatedComponent. That component comes from an ActivityComponentManager
 * created on first use and shared by all later callers.
 */
package ua.drabetor.app.feature.selectionprovider.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ua.drabetor.app.v2.presentation.base.BaseActivity;

public abstract class Hilt_SelectionProviderActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SelectionProviderActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                // Checking and then setting the flag before the inject call means injection runs
                // only on the first context callback.
                if (!injected) {
                    injected = true;
                    ((SelectionProviderActivity_GeneratedInjector) generatedComponent()).injectSelectionProviderActivity((SelectionProviderActivity) Hilt_SelectionProviderActivity.this);
                }}
        });
    }

    // Generated Components implementation.
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized test avoids locking on every call, and the
        // locked test makes sure only one manager is ever created; volatile publishes it to other
        // threads.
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
        // The superclass default factory is kept as the fallback inside Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
