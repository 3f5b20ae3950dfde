/*
 * Declares the single hook that injects members into a CheckoutSuccessTerminalFragment instance.
 */
package ua.drabetor.app.feature.checkout.presentation.success.terminal;

public interface CheckoutSuccessTerminalFragment_GeneratedInjector {
  void injectCheckoutSuccessTerminalFragment(
      CheckoutSuccessTerminalFragment checkoutSuccessTerminalFragment);
}
