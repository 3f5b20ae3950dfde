/*
 * Supplies GooglePayManager objects. Each get() call takes a Prefs value from the stored provider
 * and passes it to CheckoutUtilsModule.INSTANCE.provideGooglePayManager, and create wraps a Prefs
 * provider in a new factory.
 */
package ua.drabetor.app.feature.checkout.di;

import java.util.Objects;

import javax.inject.Provider;

import ua.drabetor.app.feature.checkout.presentation.utils.GooglePayManager;
import ua.drabetor.app.utils.Prefs;

public final class CheckoutUtilsModule_ProvideGooglePayManagerFactory implements Provider<GooglePayManager> {
  private final Provider<Prefs> prefsProvider;

  public CheckoutUtilsModule_ProvideGooglePayManagerFactory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GooglePayManager get() {
    return provideGooglePayManager(prefsProvider.get());
  }

  public static CheckoutUtilsModule_ProvideGooglePayManagerFactory create(
      javax.inject.Provider<Prefs> prefsProvider) {
    return new CheckoutUtilsModule_ProvideGooglePayManagerFactory(prefsProvider);
  }

  public static GooglePayManager provideGooglePayManager(Prefs prefs) {
    // requireNonNull turns a null module result into a NullPointerException with this message
    // instead of returning it.
    return Objects.requireNonNull(CheckoutUtilsModule.INSTANCE.provideGooglePayManager(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
