/*
 * Serves the phone-confirmation view model's key string as a Provider. create returns one shared
 * instance, and get delegates to the static provide, which returns KeyModule.provide's result
 * after a null check.
 */
package ua.drabetor.app.feature.auth.presentation.phoneconfirmation;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.static.field.uninitialized"
})
public final class PhoneConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhoneConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Objects.requireNonNull(PhoneConfirmationViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    /**
     * The shared instance is built on first use of InstanceHolder, which the JVM's class
     * initialization makes lazy and thread-safe.
     */
    private static final PhoneConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
