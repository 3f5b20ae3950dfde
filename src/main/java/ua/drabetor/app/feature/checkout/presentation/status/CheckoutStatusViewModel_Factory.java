/*
 * Builds CheckoutStatusViewModel objects from three providers: a SavedStateHandle, a
 * CheckTransactionStatusUseCase and an OrderWithTransactionUseCase. create and the constructor
 * only store the providers. Each get() call draws one value from every provider and passes them to
 * newInstance, so each get() yields a new view model. newInstance can also be called directly when
 * the three dependencies are already at hand.
 */
package ua.drabetor.app.feature.checkout.presentation.status;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ua.drabetor.app.feature.checkout.domain.usecase.CheckTransactionStatusUseCase;
import ua.drabetor.app.feature.checkout.domain.usecase.OrderWithTransactionUseCase;

/**
 * A {@link Provider} for generating {@link CheckoutStatusViewModel} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
})
public final class CheckoutStatusViewModel_Factory implements Provider<CheckoutStatusViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CheckTransactionStatusUseCase> checkTransactionStatusUseCaseProvider;

  private final Provider<OrderWithTransactionUseCase> getOrderWithTransactionProvider;

  public CheckoutStatusViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckTransactionStatusUseCase> checkTransactionStatusUseCaseProvider,
      Provider<OrderWithTransactionUseCase> getOrderWithTransactionProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.checkTransactionStatusUseCaseProvider = checkTransactionStatusUseCaseProvider;
    this.getOrderWithTransactionProvider = getOrderWithTransactionProvider;
  }

  @Override
  public CheckoutStatusViewModel get() {
    // Providers are read in order: saved state, status check, then order lookup. An exception from
    // any of them propagates, and no view model is built.
    return newInstance(savedStateHandleProvider.get(), checkTransactionStatusUseCaseProvider.get(), getOrderWithTransactionProvider.get());
  }

  public static CheckoutStatusViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckTransactionStatusUseCase> checkTransactionStatusUseCaseProvider,
      Provider<OrderWithTransactionUseCase> getOrderWithTransactionProvider) {
    return new CheckoutStatusViewModel_Factory(savedStateHandleProvider, checkTransactionStatusUseCaseProvider, getOrderWithTransactionProvider);
  }

  public static CheckoutStatusViewModel newInstance(SavedStateHandle savedStateHandle,
      CheckTransactionStatusUseCase checkTransactionStatusUseCase,
      OrderWithTransactionUseCase getOrderWithTransaction) {
    // The argument order mirrors the CheckoutStatusViewModel constructor, so a change to that
    // constructor means updating this call, get() and create together.
    return new CheckoutStatusViewModel(savedStateHandle, checkTransactionStatusUseCase, getOrderWithTransaction);
  }
}
