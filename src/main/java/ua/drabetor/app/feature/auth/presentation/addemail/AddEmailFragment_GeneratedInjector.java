/*
 * Interface with one method that receives an AddEmailFragment for injection.
 */
package ua.drabetor.app.feature.auth.presentation.addemail;

public interface AddEmailFragment_GeneratedInjector {
  void injectAddEmailFragment(AddEmailFragment addEmailFragment);
}
