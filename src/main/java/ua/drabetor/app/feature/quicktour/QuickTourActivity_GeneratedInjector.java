/*
 * Declares the activity-component entry point through which Hilt_QuickTourActivity injects a
 * QuickTourActivity instance.
 */
package ua.drabetor.app.feature.quicktour;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface QuickTourActivity_GeneratedInjector {
    void injectQuickTourActivity(QuickTourActivity quickTourActivity);
}
