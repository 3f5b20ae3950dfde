/*
 * Creates CheckPhoneForMonoPartsUseCase objects from a CheckoutRepository provider. The
 * constructor keeps the provider without calling it. Each get() call then reads the repository
 * from it and passes it to newInstance, which calls the use case constructor, and create is a
 * static way to build the factory.
 */
package ua.drabetor.app.feature.checkout.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.checkout.domain.CheckoutRepository;

public final class CheckPhoneForMonoPartsUseCase_Factory implements Provider<CheckPhoneForMonoPartsUseCase> {
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  public CheckPhoneForMonoPartsUseCase_Factory(
      Provider<CheckoutRepository> checkoutRepositoryProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public CheckPhoneForMonoPartsUseCase get() {
    return newInstance(checkoutRepositoryProvider.get());
  }

  public static CheckPhoneForMonoPartsUseCase_Factory create(
      javax.inject.Provider<CheckoutRepository> checkoutRepositoryProvider) {
    return new CheckPhoneForMonoPartsUseCase_Factory(checkoutRepositoryProvider);
  }

  public static CheckPhoneForMonoPartsUseCase newInstance(CheckoutRepository checkoutRepository) {
    return new CheckPhoneForMonoPartsUseCase(checkoutRepository);
  }
}
