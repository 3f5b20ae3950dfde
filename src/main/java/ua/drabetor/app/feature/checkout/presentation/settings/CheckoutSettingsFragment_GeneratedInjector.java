/*
 * Declares the method through which Hilt's component injects fields into CheckoutSettingsFragment.
 */
package ua.drabetor.app.feature.checkout.presentation.settings;

public interface CheckoutSettingsFragment_GeneratedInjector {
  void injectCheckoutSettingsFragment(CheckoutSettingsFragment checkoutSettingsFragment);
}
