/*
 * Pairs a string key for AddEmailViewModel with an abstract binding that exposes it as a
 * ViewModel; private constructors prevent instantiation.
 */
package ua.drabetor.app.feature.auth.presentation.addemail;

import androidx.lifecycle.ViewModel;

public final class AddEmailViewModel_HiltModules {
  private AddEmailViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name.
     */
    public static String provide() {
      return "ua.drabetor.app.feature.auth.presentation.addemail.AddEmailViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AddEmailViewModel vm);
  }
}
