/*
 * Produces GetAvailablePaymentMethodsUseCase objects from a CheckoutRepository provider. get()
 * resolves the provider when it is called, not when the factory is built, so it uses whatever
 * repository the provider yields at that moment. newInstance calls the use case constructor, and
 * create builds a factory from a provider.
 */
package ua.drabetor.app.feature.checkout.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.checkout.domain.CheckoutRepository;

public final class GetAvailablePaymentMethodsUseCase_Factory implements Provider<GetAvailablePaymentMethodsUseCase> {
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  public GetAvailablePaymentMethodsUseCase_Factory(
      Provider<CheckoutRepository> checkoutRepositoryProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public GetAvailablePaymentMethodsUseCase get() {
    return newInstance(checkoutRepositoryProvider.get());
  }

  public static GetAvailablePaymentMethodsUseCase_Factory create(
      javax.inject.Provider<CheckoutRepository> checkoutRepositoryProvider) {
    return new GetAvailablePaymentMethodsUseCase_Factory(checkoutRepositoryProvider);
  }

  public static GetAvailablePaymentMethodsUseCase newInstance(
      CheckoutRepository checkoutRepository) {
    return new GetAvailablePaymentMethodsUseCase(checkoutRepository);
  }
}
