/*
 * Builds CheckoutSuccessTerminalViewModel objects from a provider of SavedStateHandle alone.
 * create and the constructor store that provider. Each get() draws one handle from it and passes
 * it to newInstance, which calls the constructor, so each get() yields a new view model.
 */
package ua.drabetor.app.feature.checkout.presentation.success.terminal;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

/**
 * A {@link Provider} for generating {@link CheckoutSuccessTerminalViewModel} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
})
public final class CheckoutSuccessTerminalViewModel_Factory implements Provider<CheckoutSuccessTerminalViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CheckoutSuccessTerminalViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CheckoutSuccessTerminalViewModel get() {
    // With a single dependency, each get() costs one provider lookup plus construction. Any
    // exception from the provider propagates.
    return newInstance(savedStateHandleProvider.get());
  }

  public static CheckoutSuccessTerminalViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CheckoutSuccessTerminalViewModel_Factory(savedStateHandleProvider);
  }

  public static CheckoutSuccessTerminalViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CheckoutSuccessTerminalViewModel(savedStateHandle);
  }
}
