/*
 * Produces GetDefaultAvailablePaymentMethodsUseCase objects, each built around a
 * CheckoutRepository. The factory stores one provider, and get() calls it and passes the result to
 * newInstance, the single point where the use case constructor runs. create returns a new factory
 * for a given provider, and newInstance can be used on its own with an existing repository.
 */
package ua.drabetor.app.feature.checkout.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.checkout.domain.CheckoutRepository;

public final class GetDefaultAvailablePaymentMethodsUseCase_Factory implements Provider<GetDefaultAvailablePaymentMethodsUseCase> {
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  public GetDefaultAvailablePaymentMethodsUseCase_Factory(
      Provider<CheckoutRepository> checkoutRepositoryProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public GetDefaultAvailablePaymentMethodsUseCase get() {
    return newInstance(checkoutRepositoryProvider.get());
  }

  public static GetDefaultAvailablePaymentMethodsUseCase_Factory create(
      javax.inject.Provider<CheckoutRepository> checkoutRepositoryProvider) {
    return new GetDefaultAvailablePaymentMethodsUseCase_Factory(checkoutRepositoryProvider);
  }

  public static GetDefaultAvailablePaymentMethodsUseCase newInstance(
      CheckoutRepository checkoutRepository) {
    return new GetDefaultAvailablePaymentMethodsUseCase(checkoutRepository);
  }
}
