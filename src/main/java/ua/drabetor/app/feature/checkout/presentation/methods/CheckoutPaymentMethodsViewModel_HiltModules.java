/*
 * Holds two modules for CheckoutPaymentMethodsViewModel. BindsModule makes it available as a
 * ViewModel, and KeyModule provides the string key that names it.
 */
package ua.drabetor.app.feature.checkout.presentation.methods;

import androidx.lifecycle.ViewModel;

/**
 * Binding and key modules for {@link CheckoutPaymentMethodsViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutPaymentMethodsViewModel_HiltModules {
  private CheckoutPaymentMethodsViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; the view model passed in is simply exposed under the ViewModel type.
     */
    public abstract ViewModel binds(CheckoutPaymentMethodsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name, so moving or renaming the class
      // without changing this string leaves the two out of step.
      return "ua.drabetor.app.feature.checkout.presentation.methods.CheckoutPaymentMethodsViewModel";
    }
  }
}
