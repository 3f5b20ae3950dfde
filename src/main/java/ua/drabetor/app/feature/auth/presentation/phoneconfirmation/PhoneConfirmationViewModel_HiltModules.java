/*
 * Holds the binding and the key for the phone-confirmation view model: BindsModule exposes it as a
 * plain ViewModel, and KeyModule returns its fully qualified class name as a string.
 */
package ua.drabetor.app.feature.auth.presentation.phoneconfirmation;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PhoneConfirmationViewModel_HiltModules {
  private PhoneConfirmationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PhoneConfirmationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "ua.drabetor.app.feature.auth.presentation.phoneconfirmation.PhoneConfirmationViewModel";
    }
  }
}
