/*
 * Fills the prefs and analytics fields of a CheckoutPaymentMethodsFragment. injectMembers takes
 * one value from each provider on every call and assigns prefs first, then analytics. The static
 * inject methods let a caller set a single field from a value it already holds.
 */
package ua.drabetor.app.feature.checkout.presentation.methods;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.drabetor.app.utils.AnalyticsTrackers;
import ua.drabetor.app.utils.Prefs;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckoutPaymentMethodsFragment_MembersInjector implements MembersInjector<CheckoutPaymentMethodsFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AnalyticsTrackers> analyticsProvider;

  public CheckoutPaymentMethodsFragment_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<AnalyticsTrackers> analyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CheckoutPaymentMethodsFragment> create(
      Provider<Prefs> prefsProvider, Provider<AnalyticsTrackers> analyticsProvider) {
    return new CheckoutPaymentMethodsFragment_MembersInjector(prefsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(CheckoutPaymentMethodsFragment instance) {
    // A new lookup is made on each call, so injecting twice can assign different objects if the
    // providers are not scoped.
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPrefs(CheckoutPaymentMethodsFragment instance, Prefs prefs) {
    // Plain field assignment, so the fragment's prefs field must be visible from this package.
    instance.prefs = prefs;
  }

  public static void injectAnalytics(CheckoutPaymentMethodsFragment instance,
      AnalyticsTrackers analytics) {
    // Same direct assignment as for prefs; the analytics field must also be visible from this
    // package.
    instance.analytics = analytics;
  }
}
