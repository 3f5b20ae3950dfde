/*
 * Creates CheckTransactionStatusUseCase objects that wrap a CheckoutRepository. A factory is made
 * through create or the constructor and holds only the repository provider. get() reads that
 * provider each time it runs and delegates to newInstance, which callers holding a repository may
 * also call directly.
 */
package ua.drabetor.app.feature.checkout.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.checkout.domain.CheckoutRepository;

public final class CheckTransactionStatusUseCase_Factory implements Provider<CheckTransactionStatusUseCase> {
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  public CheckTransactionStatusUseCase_Factory(
      Provider<CheckoutRepository> checkoutRepositoryProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public CheckTransactionStatusUseCase get() {
    return newInstance(checkoutRepositoryProvider.get());
  }

  public static CheckTransactionStatusUseCase_Factory create(
      javax.inject.Provider<CheckoutRepository> checkoutRepositoryProvider) {
    return new CheckTransactionStatusUseCase_Factory(checkoutRepositoryProvider);
  }

  public static CheckTransactionStatusUseCase newInstance(CheckoutRepository checkoutRepository) {
    return new CheckTransactionStatusUseCase(checkoutRepository);
  }
}
