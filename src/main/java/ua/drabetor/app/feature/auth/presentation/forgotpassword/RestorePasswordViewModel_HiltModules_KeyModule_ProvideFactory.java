/*
 * Exposes the RestorePasswordViewModel key string as a Provider<String>, using one stateless
 * shared instance held in a nested holder class.
 */
package ua.drabetor.app.feature.auth.presentation.forgotpassword;

import java.util.Objects;

import javax.inject.Provider;

public final class RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder is initialised on first access, so every call returns the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = RestorePasswordViewModel_HiltModules.KeyModule.provide();
    // Throws a NullPointerException with this message if the key is null, rather than returning
    // it.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
