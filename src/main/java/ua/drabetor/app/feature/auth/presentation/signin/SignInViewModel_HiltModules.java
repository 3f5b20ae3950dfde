/*
 * Holds the binding and the key for the sign-in view model: BindsModule exposes it as a plain
 * ViewModel, and KeyModule returns its fully qualified class name.
 */
package ua.drabetor.app.feature.auth.presentation.signin;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SignInViewModel_HiltModules {
  private SignInViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SignInViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "ua.drabetor.app.feature.auth.presentation.signin.SignInViewModel";
    }
  }
}
