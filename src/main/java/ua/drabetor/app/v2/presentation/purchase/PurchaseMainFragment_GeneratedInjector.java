/*
 * Declares the single method a Hilt component uses to inject PurchaseMainFragment.
 */
package ua.drabetor.app.v2.presentation.purchase;

public interface PurchaseMainFragment_GeneratedInjector {
  void injectPurchaseMainFragment(PurchaseMainFragment purchaseMainFragment);
}
