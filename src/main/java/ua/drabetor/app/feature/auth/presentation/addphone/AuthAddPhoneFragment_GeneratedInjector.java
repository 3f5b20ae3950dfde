/*
 * Interface with one method that receives an AuthAddPhoneFragment for injection.
 */
package ua.drabetor.app.feature.auth.presentation.addphone;

public interface AuthAddPhoneFragment_GeneratedInjector {
  void injectAuthAddPhoneFragment(AuthAddPhoneFragment authAddPhoneFragment);
}
