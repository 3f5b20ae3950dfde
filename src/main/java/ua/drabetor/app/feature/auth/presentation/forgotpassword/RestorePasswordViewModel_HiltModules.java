package ua.drabetor.app.feature.auth.presentation.forgotpassword;

import androidx.lifecycle.ViewModel;

/**
 * Holds the RestorePasswordViewModel string key and an abstract binding that exposes that view
 * model as a ViewModel; private constructors prevent instantiation.
 */
public final class RestorePasswordViewModel_HiltModules {
  private RestorePasswordViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name.
     */
    public static String provide() {
      return "ua.drabetor.app.feature.auth.presentation.forgotpassword.RestorePasswordViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RestorePasswordViewModel vm);
  }
}
