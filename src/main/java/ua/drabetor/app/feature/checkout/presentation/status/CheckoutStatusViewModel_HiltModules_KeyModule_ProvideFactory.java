/*
 * Exposes the CheckoutStatusViewModel key as a Provider<String>. create always returns the one
 * shared instance held in InstanceHolder, which the JVM initializes lazily and thread-safely on
 * first access. Both get and the static provide delegate to KeyModule.provide and turn a null
 * result into a NullPointerException with the message shown.
 */
package ua.drabetor.app.feature.checkout.presentation.status;

import java.util.Objects;

import javax.inject.Provider;

/**
 * A {@link Provider} for the key of {@link CheckoutStatusViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
})
public final class CheckoutStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckoutStatusViewModel_HiltModules_KeyModule_ProvideFactory create(
       ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Objects.requireNonNull(CheckoutStatusViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final CheckoutStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutStatusViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
