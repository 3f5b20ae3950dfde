/*
 * Supplies the AuthViewModel key string through a provider. get() and provide() both delegate to
 * KeyModule.provide, and the single factory instance is shared through InstanceHolder.
 */
package ua.drabetor.app.feature.auth.presentation;

import java.util.Objects;

import javax.inject.Provider;

public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = AuthViewModel_HiltModules.KeyModule.provide();
    // If KeyModule ever returned null, requireNonNull would throw a NullPointerException with this
    // message instead of passing the null on.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  /**
   * The shared factory is created lazily, the first time create touches this holder.
   */
  public static final class InstanceHolder {
    private static final AuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
