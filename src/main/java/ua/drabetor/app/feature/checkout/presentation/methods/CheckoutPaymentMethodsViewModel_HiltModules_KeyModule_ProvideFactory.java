/*
 * Exposes the CheckoutPaymentMethodsViewModel key string as a Provider. A single stateless factory
 * instance is shared through a holder class.
 */
package ua.drabetor.app.feature.checkout.presentation.methods;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CheckoutPaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    // Adds no caching; each call goes back through provide and returns the same constant string.
    return provide();
  }

  public static CheckoutPaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call. The holder class delays building that instance
    // until its first use, and JVM class initialization builds it only once, even under concurrent
    // calls.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = CheckoutPaymentMethodsViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException with this message if KeyModule.provide returns null; the
    // constant string returned there always passes this check.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final CheckoutPaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutPaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
