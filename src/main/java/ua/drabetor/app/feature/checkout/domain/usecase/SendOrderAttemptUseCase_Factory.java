/*
 * Creates SendOrderAttemptUseCase objects around a CheckoutRepository. Each get() call reads the
 * stored provider and passes the repository to newInstance, which calls the use case constructor.
 * create is a static wrapper around the constructor, so the provider is consulted only when get()
 * runs, not when the factory is made.
 */
package ua.drabetor.app.feature.checkout.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.checkout.domain.CheckoutRepository;

public final class SendOrderAttemptUseCase_Factory implements Provider<SendOrderAttemptUseCase> {
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  public SendOrderAttemptUseCase_Factory(
      Provider<CheckoutRepository> checkoutRepositoryProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public SendOrderAttemptUseCase get() {
    return newInstance(checkoutRepositoryProvider.get());
  }

  public static SendOrderAttemptUseCase_Factory create(
      javax.inject.Provider<CheckoutRepository> checkoutRepositoryProvider) {
    return new SendOrderAttemptUseCase_Factory(checkoutRepositoryProvider);
  }

  public static SendOrderAttemptUseCase newInstance(CheckoutRepository checkoutRepository) {
    return new SendOrderAttemptUseCase(checkoutRepository);
  }
}
