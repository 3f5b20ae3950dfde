/*
 * Base Application that owns the singleton component and injects the application into it. Both
 * generatedComponent() and onCreate() go through the same componentManager.
 */
package ua.drabetor.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DrabetorApplication extends Application implements GeneratedComponentManager {
    /**
     * The supplier builds SingletonC, passing this application as the context for
     * ApplicationContextModule.
     */
    public final ApplicationComponentManager componentManager =
        new ApplicationComponentManager(new ComponentSupplier() {
          @Override
          public Object get() {
            return DaggerDrabetorApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(Hilt_DrabetorApplication.this))
                .build();
          }
        });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag makes injection run at most once for this instance, even if onCreate is called
        // again.
        if (!injected) {
            // The cast assumes this object is a DrabetorApplication; any other subclass would fail
            // with ClassCastException here.
            injected = true;
            ((DrabetorApplication_GeneratedInjector) componentManager.generatedComponent())
                .injectDrabetorApplication((DrabetorApplication) this);
        }
        // Injection comes before super.onCreate(), so fields are already set when the base
        // Application's onCreate runs.
        super.onCreate();
    }
}
