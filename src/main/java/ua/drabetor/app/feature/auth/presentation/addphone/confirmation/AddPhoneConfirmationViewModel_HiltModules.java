/*
 * Holds the AddPhoneConfirmationViewModel string key and an abstract binding that exposes that
 * view model as a ViewModel; neither holder can be instantiated.
 */
package ua.drabetor.app.feature.auth.presentation.addphone.confirmation;

import androidx.lifecycle.ViewModel;

public final class AddPhoneConfirmationViewModel_HiltModules {
  private AddPhoneConfirmationViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name, including the confirmation
     * subpackage.
     */
    public static String provide() {
      return "ua.drabetor.app.feature.auth.presentation.addphone.confirmation.AddPhoneConfirmationViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AddPhoneConfirmationViewModel vm);
  }
}
