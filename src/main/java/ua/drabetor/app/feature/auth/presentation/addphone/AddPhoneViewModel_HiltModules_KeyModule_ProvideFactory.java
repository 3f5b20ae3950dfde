/*
 * Exposes the AddPhoneViewModel key string as a Provider<String>, using one stateless shared
 * instance held in a nested holder class.
 */
package ua.drabetor.app.feature.auth.presentation.addphone;

import java.util.Objects;

import javax.inject.Provider;

public final class AddPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Lazy holder initialisation means every caller receives the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = AddPhoneViewModel_HiltModules.KeyModule.provide();
    // Throws a NullPointerException with this message if the key is null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final AddPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPhoneViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
