/*
 * Builds CheckoutSettingsViewModel instances from seven providers: the saved-state handle,
 * GooglePayManager, the deal-detail lookup from the deals feature, the default payment-methods use
 * case, the profile use case from the profile feature, the promo-code use case and the
 * order-attempt use case. create only stores the providers. Each get call pulls one value from
 * every provider and hands them to newInstance, which calls the constructor. newInstance can also
 * be called directly when the dependencies are already built.
 */
package ua.drabetor.app.feature.checkout.presentation.settings;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ua.drabetor.app.feature.checkout.domain.usecase.ApplyPromocodeUseCase;
import ua.drabetor.app.feature.checkout.domain.usecase.GetDefaultAvailablePaymentMethodsUseCase;
import ua.drabetor.app.feature.checkout.domain.usecase.SendOrderAttemptUseCase;
import ua.drabetor.app.feature.checkout.presentation.utils.GooglePayManager;
import ua.drabetor.app.feature.deals.domain.usecase.GetDealDetailedByIdUseCase;
import ua.drabetor.app.feature.profile.domain.usecase.GetProfileUseCase;

public final class CheckoutSettingsViewModel_Factory implements Provider<CheckoutSettingsViewModel> {
  /**
   * Supplies the SavedStateHandle that becomes the view model's first constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the GooglePayManager that becomes the second constructor argument.
   */
  private final Provider<GooglePayManager> googlePayManagerProvider;

  /**
   * This use case comes from the deals feature, not from checkout.
   */
  private final Provider<GetDealDetailedByIdUseCase> getDealDetailedByIdUseCaseProvider;

  private final Provider<GetDefaultAvailablePaymentMethodsUseCase> getDefaultAvailablePaymentMethodsUseCaseProvider;

  /**
   * This use case comes from the profile feature, not from checkout.
   */
  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<ApplyPromocodeUseCase> applyPromocodeUseCaseProvider;

  /**
   * Supplies the last constructor argument.
   */
  private final Provider<SendOrderAttemptUseCase> sendOrderAttemptUseCaseProvider;

  public CheckoutSettingsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GooglePayManager> googlePayManagerProvider,
      Provider<GetDealDetailedByIdUseCase> getDealDetailedByIdUseCaseProvider,
      Provider<GetDefaultAvailablePaymentMethodsUseCase> getDefaultAvailablePaymentMethodsUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<ApplyPromocodeUseCase> applyPromocodeUseCaseProvider,
      Provider<SendOrderAttemptUseCase> sendOrderAttemptUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.googlePayManagerProvider = googlePayManagerProvider;
    this.getDealDetailedByIdUseCaseProvider = getDealDetailedByIdUseCaseProvider;
    this.getDefaultAvailablePaymentMethodsUseCaseProvider = getDefaultAvailablePaymentMethodsUseCaseProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.applyPromocodeUseCaseProvider = applyPromocodeUseCaseProvider;
    this.sendOrderAttemptUseCaseProvider = sendOrderAttemptUseCaseProvider;
  }

  @Override
  public CheckoutSettingsViewModel get() {
    // Each call resolves all seven providers and builds a new view model. The order is: state
    // handle, GooglePayManager, deal lookup, default payment methods, profile, promo code, order
    // attempt. If any provider throws, no view model is built. A change to the view model's
    // constructor signature must be made here and in newInstance alike.
    return newInstance(savedStateHandleProvider.get(), googlePayManagerProvider.get(), getDealDetailedByIdUseCaseProvider.get(), getDefaultAvailablePaymentMethodsUseCaseProvider.get(), getProfileUseCaseProvider.get(), applyPromocodeUseCaseProvider.get(), sendOrderAttemptUseCaseProvider.get());
  }

  public static CheckoutSettingsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GooglePayManager> googlePayManagerProvider,
      Provider<GetDealDetailedByIdUseCase> getDealDetailedByIdUseCaseProvider,
      Provider<GetDefaultAvailablePaymentMethodsUseCase> getDefaultAvailablePaymentMethodsUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<ApplyPromocodeUseCase> applyPromocodeUseCaseProvider,
      Provider<SendOrderAttemptUseCase> sendOrderAttemptUseCaseProvider) {
    // Providers are only stored; a misconfigured dependency fails on the first get call, not here.
    return new CheckoutSettingsViewModel_Factory(savedStateHandleProvider, googlePayManagerProvider, getDealDetailedByIdUseCaseProvider, getDefaultAvailablePaymentMethodsUseCaseProvider, getProfileUseCaseProvider, applyPromocodeUseCaseProvider, sendOrderAttemptUseCaseProvider);
  }

  public static CheckoutSettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      GooglePayManager googlePayManager, GetDealDetailedByIdUseCase getDealDetailedByIdUseCase,
      GetDefaultAvailablePaymentMethodsUseCase getDefaultAvailablePaymentMethodsUseCase,
      GetProfileUseCase getProfileUseCase, ApplyPromocodeUseCase applyPromocodeUseCase,
      SendOrderAttemptUseCase sendOrderAttemptUseCase) {
    // Argument order must match the CheckoutSettingsViewModel constructor exactly, since some
    // neighbouring parameters could be confused when swapped.
    return new CheckoutSettingsViewModel(savedStateHandle, googlePayManager, getDealDetailedByIdUseCase, getDefaultAvailablePaymentMethodsUseCase, getProfileUseCase, applyPromocodeUseCase, sendOrderAttemptUseCase);
  }
}
