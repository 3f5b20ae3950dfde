/*
 * Declares the method through which Hilt's component injects fields into CheckoutHelpFragment.
 */
package ua.drabetor.app.feature.checkout.presentation;

public interface CheckoutHelpFragment_GeneratedInjector {
  void injectCheckoutHelpFragment(CheckoutHelpFragment checkoutHelpFragment);
}
