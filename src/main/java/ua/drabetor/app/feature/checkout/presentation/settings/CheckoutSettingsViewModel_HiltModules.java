/*
 * Holds two modules for CheckoutSettingsViewModel. BindsModule makes it available as a ViewModel,
 * and KeyModule provides the string key that names it.
 */
package ua.drabetor.app.feature.checkout.presentation.settings;

import androidx.lifecycle.ViewModel;

/**
 * Binding and key modules for {@link CheckoutSettingsViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutSettingsViewModel_HiltModules {
  private CheckoutSettingsViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; the view model passed in is exposed under the ViewModel type.
     */
    public abstract ViewModel binds(CheckoutSettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name, so renaming or moving the class
      // requires updating this string to match.
      return "ua.drabetor.app.feature.checkout.presentation.settings.CheckoutSettingsViewModel";
    }
  }
}
