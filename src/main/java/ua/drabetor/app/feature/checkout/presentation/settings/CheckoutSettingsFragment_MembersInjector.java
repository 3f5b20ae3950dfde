/*
 * Fills the analytics field of a CheckoutSettingsFragment. injectMembers reads the provider and
 * assigns the result, while the static injectAnalytics lets a caller set the field from a value it
 * already holds.
 */
package ua.drabetor.app.feature.checkout.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.drabetor.app.utils.AnalyticsTrackers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckoutSettingsFragment_MembersInjector implements MembersInjector<CheckoutSettingsFragment> {
  private final Provider<AnalyticsTrackers> analyticsProvider;

  public CheckoutSettingsFragment_MembersInjector(Provider<AnalyticsTrackers> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CheckoutSettingsFragment> create(
      Provider<AnalyticsTrackers> analyticsProvider) {
    return new CheckoutSettingsFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(CheckoutSettingsFragment instance) {
    // A new provider lookup is made on each call; the fragment's analytics field is its only
    // injected member here.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(CheckoutSettingsFragment instance,
      AnalyticsTrackers analytics) {
    // Direct field write, so analytics must be visible from this package.
    instance.analytics = analytics;
  }
}
