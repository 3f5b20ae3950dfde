/*
 * Declares the one method a component calls to inject a SignUpFragment.
 */
package ua.drabetor.app.feature.auth.presentation.signup;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment fragment);
}
