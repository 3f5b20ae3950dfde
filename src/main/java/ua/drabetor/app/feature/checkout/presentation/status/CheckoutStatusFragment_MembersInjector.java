/*
 * Fills the analytics field of a CheckoutStatusFragment through Dagger's MembersInjector contract.
 * create wraps a provider of AnalyticsTrackers, and each injectMembers call draws one value from
 * it and writes it into the fragment via injectAnalytics.
 */
package ua.drabetor.app.feature.checkout.presentation.status;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.drabetor.app.utils.AnalyticsTrackers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
})
public final class CheckoutStatusFragment_MembersInjector implements MembersInjector<CheckoutStatusFragment> {
  private final Provider<AnalyticsTrackers> analyticsProvider;

  public CheckoutStatusFragment_MembersInjector(Provider<AnalyticsTrackers> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CheckoutStatusFragment> create(
      Provider<AnalyticsTrackers> analyticsProvider) {
    return new CheckoutStatusFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(CheckoutStatusFragment instance) {
    // Calls get() on every injection, so whether fragments share one tracker object depends on the
    // provider passed in.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(CheckoutStatusFragment instance, AnalyticsTrackers analytics) {
    // Direct assignment from another class means the fragment's analytics field must stay at least
    // package-visible.
    instance.analytics = analytics;
  }
}
