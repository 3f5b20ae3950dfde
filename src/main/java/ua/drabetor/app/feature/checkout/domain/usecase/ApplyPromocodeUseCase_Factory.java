/*
 * Creates ApplyPromocodeUseCase objects around a CheckoutRepository. get() resolves the stored
 * provider at call time and forwards the repository to newInstance, which is the only place here
 * that calls the use case constructor. create wraps a provider in a new factory.
 */
package ua.drabetor.app.feature.checkout.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.checkout.domain.CheckoutRepository;

public final class ApplyPromocodeUseCase_Factory implements Provider<ApplyPromocodeUseCase> {
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  public ApplyPromocodeUseCase_Factory(Provider<CheckoutRepository> checkoutRepositoryProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public ApplyPromocodeUseCase get() {
    return newInstance(checkoutRepositoryProvider.get());
  }

  public static ApplyPromocodeUseCase_Factory create(
      javax.inject.Provider<CheckoutRepository> checkoutRepositoryProvider) {
    return new ApplyPromocodeUseCase_Factory(checkoutRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this directly, without a provider.
   */
  public static ApplyPromocodeUseCase newInstance(CheckoutRepository checkoutRepository) {
    return new ApplyPromocodeUseCase(checkoutRepository);
  }
}
