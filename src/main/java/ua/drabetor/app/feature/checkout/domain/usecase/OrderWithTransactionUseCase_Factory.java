/*
 * Creates OrderWithTransactionUseCase objects around a CheckoutRepository. get() pulls the
 * repository from the stored provider on every call and passes it to newInstance, which invokes
 * the use case constructor. create builds the factory from a provider, and the constructor does
 * nothing beyond storing it.
 */
package ua.drabetor.app.feature.checkout.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.checkout.domain.CheckoutRepository;

public final class OrderWithTransactionUseCase_Factory implements Provider<OrderWithTransactionUseCase> {
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  public OrderWithTransactionUseCase_Factory(
      Provider<CheckoutRepository> checkoutRepositoryProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public OrderWithTransactionUseCase get() {
    return newInstance(checkoutRepositoryProvider.get());
  }

  public static OrderWithTransactionUseCase_Factory create(
      javax.inject.Provider<CheckoutRepository> checkoutRepositoryProvider) {
    return new OrderWithTransactionUseCase_Factory(checkoutRepositoryProvider);
  }

  public static OrderWithTransactionUseCase newInstance(CheckoutRepository checkoutRepository) {
    return new OrderWithTransactionUseCase(checkoutRepository);
  }
}
