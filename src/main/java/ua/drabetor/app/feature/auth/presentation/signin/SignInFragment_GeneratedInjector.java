/*
 * Declares the one method a component calls to inject a SignInFragment.
 */
package ua.drabetor.app.feature.auth.presentation.signin;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment fragment);
}
