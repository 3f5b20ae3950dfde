/*
 * Declares the activity-component entry point that Hilt_SelectionProviderActivity casts its
 * component to in order to inject a SelectionProviderActivity.
 */
package ua.drabetor.app.feature.selectionprovider.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectionProviderActivity_GeneratedInjector {
    void injectSelectionProviderActivity(SelectionProviderActivity selectionProviderActivity);
}
