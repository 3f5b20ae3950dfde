/*
 * Declares the single hook that injects members into a CheckoutSuccessBankFragment.
 */
package ua.drabetor.app.feature.checkout.presentation.success.bank;

public interface CheckoutSuccessBankFragment_GeneratedInjector {
  void injectCheckoutSuccessBankFragment(CheckoutSuccessBankFragment checkoutSuccessBankFragment);
}
