/*
 * Builds AuthViewModel, which takes no arguments, so a single shared factory is enough. create
 * returns that one instance, while each get() still makes a new view model.
 */
package ua.drabetor.app.feature.auth.presentation;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Provider {
  @Override
  public AuthViewModel get() {
    return newInstance();
  }

  public static AuthViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthViewModel newInstance() {
    return new AuthViewModel();
  }

  /**
   * The nested holder keeps the shared factory out of existence until create first touches it.
   */
  public static final class InstanceHolder {
    private static final AuthViewModel_Factory INSTANCE = new AuthViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
