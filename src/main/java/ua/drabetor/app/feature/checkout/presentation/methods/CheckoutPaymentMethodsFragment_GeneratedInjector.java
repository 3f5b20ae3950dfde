/*
 * Declares the method through which Hilt's component injects fields into
 * CheckoutPaymentMethodsFragment.
 */
package ua.drabetor.app.feature.checkout.presentation.methods;

public interface CheckoutPaymentMethodsFragment_GeneratedInjector {
  void injectCheckoutPaymentMethodsFragment(CheckoutPaymentMethodsFragment checkoutPaymentMethodsFragment);
}
