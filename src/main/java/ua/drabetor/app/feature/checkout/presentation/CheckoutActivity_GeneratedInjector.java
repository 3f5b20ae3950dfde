/*
 * Declares the single method through which Hilt's component injects fields into a
 * CheckoutActivity.
 */
package ua.drabetor.app.feature.checkout.presentation;

public interface CheckoutActivity_GeneratedInjector {
  void injectCheckoutActivity(CheckoutActivity checkoutActivity);
}
