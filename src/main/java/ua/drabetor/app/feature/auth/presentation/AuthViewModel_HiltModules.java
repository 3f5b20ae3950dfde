/*
 * Groups two pieces for AuthViewModel: BindsModule exposes it as a ViewModel, and KeyModule
 * supplies the string key that identifies it.
 */
package ua.drabetor.app.feature.auth.presentation;

import androidx.lifecycle.ViewModel;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AuthViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is AuthViewModel's fully qualified class name written out as a literal.
      return "ua.drabetor.app.feature.auth.presentation.AuthViewModel";
    }
  }
}
