/*
 * Declares the call by which a component fills an AuthActivity's injected members;
 * Hilt_AuthActivity.inject casts its component to this type.
 */
package ua.drabetor.app.feature.auth.presentation;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
