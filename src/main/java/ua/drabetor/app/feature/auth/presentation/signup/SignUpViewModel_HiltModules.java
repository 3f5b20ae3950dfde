/*
 * Holds the binding and the key for the sign-up view model: BindsModule exposes it as a plain
 * ViewModel, and KeyModule returns its fully qualified class name.
 */
package ua.drabetor.app.feature.auth.presentation.signup;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SignUpViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "ua.drabetor.app.feature.auth.presentation.signup.SignUpViewModel";
    }
  }
}
