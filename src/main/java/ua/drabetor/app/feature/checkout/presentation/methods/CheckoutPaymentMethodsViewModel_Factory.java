/*
 * Builds CheckoutPaymentMethodsViewModel instances from four providers: the saved-state handle,
 * GetAvailablePaymentMethodsUseCase, CheckPhoneForMonoPartsUseCase and the checkout error
 * generator. create only stores the providers, and nothing is resolved at that point. Each get
 * call pulls one value from every provider and passes them to newInstance, which calls the
 * constructor. newInstance can also be called directly when the dependencies are already built.
 */
package ua.drabetor.app.feature.checkout.presentation.methods;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ua.drabetor.app.feature.checkout.domain.usecase.CheckPhoneForMonoPartsUseCase;
import ua.drabetor.app.feature.checkout.domain.usecase.GetAvailablePaymentMethodsUseCase;
import ua.drabetor.app.feature.checkout.presentation.CheckoutErrorGenerator;

public final class CheckoutPaymentMethodsViewModel_Factory implements Provider<CheckoutPaymentMethodsViewModel> {
  /**
   * Supplies the SavedStateHandle that becomes the view model's first constructor argument.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<GetAvailablePaymentMethodsUseCase> getAvailablePaymentMethodsUseCaseProvider;

  private final Provider<CheckPhoneForMonoPartsUseCase> checkPhoneForMonoPartsUseCaseProvider;

  /**
   * Supplies the CheckoutErrorGenerator; with CheckoutErrorGenerator_Factory behind it, each
   * lookup creates a new generator.
   */
  private final Provider<CheckoutErrorGenerator> errorGeneratorProvider;

  public CheckoutPaymentMethodsViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetAvailablePaymentMethodsUseCase> getAvailablePaymentMethodsUseCaseProvider,
      Provider<CheckPhoneForMonoPartsUseCase> checkPhoneForMonoPartsUseCaseProvider,
      Provider<CheckoutErrorGenerator> errorGeneratorProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.getAvailablePaymentMethodsUseCaseProvider = getAvailablePaymentMethodsUseCaseProvider;
    this.checkPhoneForMonoPartsUseCaseProvider = checkPhoneForMonoPartsUseCaseProvider;
    this.errorGeneratorProvider = errorGeneratorProvider;
  }

  @Override
  public CheckoutPaymentMethodsViewModel get() {
    // Each call builds a new view model. The providers are read in constructor order: state
    // handle, payment-methods use case, phone check use case, then error generator. Reordering the
    // parameters of the view model's constructor means changing this call and newInstance
    // together.
    return newInstance(stateHandleProvider.get(), getAvailablePaymentMethodsUseCaseProvider.get(), checkPhoneForMonoPartsUseCaseProvider.get(), errorGeneratorProvider.get());
  }

  public static CheckoutPaymentMethodsViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetAvailablePaymentMethodsUseCase> getAvailablePaymentMethodsUseCaseProvider,
      Provider<CheckPhoneForMonoPartsUseCase> checkPhoneForMonoPartsUseCaseProvider,
      Provider<CheckoutErrorGenerator> errorGeneratorProvider) {
    // The providers are only stored here; a failure in one of them shows up on the first get call,
    // not at creation.
    return new CheckoutPaymentMethodsViewModel_Factory(stateHandleProvider, getAvailablePaymentMethodsUseCaseProvider, checkPhoneForMonoPartsUseCaseProvider, errorGeneratorProvider);
  }

  public static CheckoutPaymentMethodsViewModel newInstance(SavedStateHandle stateHandle,
      GetAvailablePaymentMethodsUseCase getAvailablePaymentMethodsUseCase,
      CheckPhoneForMonoPartsUseCase checkPhoneForMonoPartsUseCase,
      CheckoutErrorGenerator errorGenerator) {
    // Argument order must match the CheckoutPaymentMethodsViewModel constructor exactly.
    return new CheckoutPaymentMethodsViewModel(stateHandle, getAvailablePaymentMethodsUseCase, checkPhoneForMonoPartsUseCase, errorGenerator);
  }
}
