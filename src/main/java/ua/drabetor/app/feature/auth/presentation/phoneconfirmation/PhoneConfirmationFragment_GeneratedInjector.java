/*
 * Declares the one method a component calls to inject a PhoneConfirmationFragment.
 */
package ua.drabetor.app.feature.auth.presentation.phoneconfirmation;

public interface PhoneConfirmationFragment_GeneratedInjector {
  void injectPhoneConfirmationFragment(PhoneConfirmationFragment fragment);
}
