/*
 * Exposes the CheckoutSuccessBankViewModel key as a Provider<String>. create always returns one
 * shared instance, held in InstanceHolder, which the JVM initializes lazily and thread-safely on
 * first access. Both get and the static provide delegate to KeyModule.provide and turn a null
 * result into a NullPointerException.
 */
package ua.drabetor.app.feature.checkout.presentation.success.bank;

import java.util.Objects;

import javax.inject.Provider;

/**
 * A {@link Provider} for the key of {@link CheckoutSuccessBankViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
})
public final class CheckoutSuccessBankViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckoutSuccessBankViewModel_HiltModules_KeyModule_ProvideFactory create(
       ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check runs on every call, even though KeyModule currently returns a constant
    // literal.
    return Objects.requireNonNull(CheckoutSuccessBankViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final CheckoutSuccessBankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutSuccessBankViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
