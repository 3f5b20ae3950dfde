/*
 * Declares the single method a Hilt component uses to inject DealMapFragment.
 */
package ua.drabetor.app.ui.fragment;

public interface DealMapFragment_GeneratedInjector {
  void injectDealMapFragment(DealMapFragment dealMapFragment);
}
