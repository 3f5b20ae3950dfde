/*
 * Interface with one method that receives a RestorePasswordFragment for injection.
 */
package ua.drabetor.app.feature.auth.presentation.forgotpassword;

public interface RestorePasswordFragment_GeneratedInjector {
  void injectRestorePasswordFragment(RestorePasswordFragment restorePasswordFragment);
}
