/*
 * Holds the AddPhoneViewModel string key and an abstract binding that exposes AddPhoneViewModel as
 * a ViewModel; private constructors prevent instantiation.
 */
package ua.drabetor.app.feature.auth.presentation.addphone;

import androidx.lifecycle.ViewModel;

public final class AddPhoneViewModel_HiltModules {
  private AddPhoneViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name.
     */
    public static String provide() {
      return "ua.drabetor.app.feature.auth.presentation.addphone.AddPhoneViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AddPhoneViewModel vm);
  }
}
