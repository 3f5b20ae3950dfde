/*
 * Groups two holders for CheckoutSuccessBankViewModel: BindsModule declares an abstract mapping
 * from that view model to ViewModel, and KeyModule returns its string key. Private constructors
 * keep the outer class and both nested classes from being instantiated.
 */
package ua.drabetor.app.feature.checkout.presentation.success.bank;

import androidx.lifecycle.ViewModel;

public final class CheckoutSuccessBankViewModel_HiltModules {
  private CheckoutSuccessBankViewModel_HiltModules() {
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast",
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CheckoutSuccessBankViewModel vm);
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast",
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the view model's fully qualified class name, so it stops matching that name
      // if the class is moved or renamed.
      return "ua.drabetor.app.feature.checkout.presentation.success.bank.CheckoutSuccessBankViewModel";
    }
  }
}
