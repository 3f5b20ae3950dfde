/*
 * Exposes the AddEmailViewModel key string as a Provider<String>, backed by one stateless shared
 * instance kept in a nested holder class.
 */
package ua.drabetor.app.feature.auth.presentation.addemail;

import java.util.Objects;

import javax.inject.Provider;

public final class AddEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so every call returns the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = AddEmailViewModel_HiltModules.KeyModule.provide();
    // Fails fast with a NullPointerException if the key ever comes back null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final AddEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEmailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
