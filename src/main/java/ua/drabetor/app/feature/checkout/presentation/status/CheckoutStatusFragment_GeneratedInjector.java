/*
 * Declares the single hook that injects members into a CheckoutStatusFragment.
 */
package ua.drabetor.app.feature.checkout.presentation.status;

public interface CheckoutStatusFragment_GeneratedInjector {
  void injectCheckoutStatusFragment(CheckoutStatusFragment checkoutStatusFragment);
}
