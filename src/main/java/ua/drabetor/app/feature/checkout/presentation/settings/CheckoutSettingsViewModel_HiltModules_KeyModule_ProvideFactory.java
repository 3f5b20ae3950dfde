/*
 * Exposes the CheckoutSettingsViewModel key string as a Provider. A single stateless factory
 * instance is shared through a holder class.
 */
package ua.drabetor.app.feature.checkout.presentation.settings;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CheckoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    // Delegates to provide on each call, which returns the same constant string every time.
    return provide();
  }

  public static CheckoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call. The holder class delays building it until first
    // use, and JVM class initialization builds it only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = CheckoutSettingsViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException with this message if KeyModule.provide returns null; the
    // constant returned there always passes.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final CheckoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
