/*
 * Interface with one method that receives an AddPhoneConfirmationFragment for injection.
 */
package ua.drabetor.app.feature.auth.presentation.addphone.confirmation;

public interface AddPhoneConfirmationFragment_GeneratedInjector {
  void injectAddPhoneConfirmationFragment(AddPhoneConfirmationFragment addPhoneConfirmationFragment);
}
