/*
 * Exposes the AddPhoneConfirmationViewModel key string as a Provider<String>, using one stateless
 * shared instance held in a nested holder class.
 */
package ua.drabetor.app.feature.auth.presentation.addphone.confirmation;

import java.util.Objects;

import javax.inject.Provider;

public final class AddPhoneConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddPhoneConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on first use, so all callers share this one instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = AddPhoneConfirmationViewModel_HiltModules.KeyModule.provide();
    // Fails fast with a NullPointerException if the key is null instead of passing null on.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final AddPhoneConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPhoneConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
