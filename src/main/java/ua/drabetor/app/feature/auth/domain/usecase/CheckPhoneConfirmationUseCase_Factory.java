/*
 * Supplies CheckPhoneConfirmationUseCase objects: get() resolves an AuthRepository from the held
 * provider and newInstance passes it to the constructor.
 */
package ua.drabetor.app.feature.auth.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.auth.domain.AuthRepository;

public final class CheckPhoneConfirmationUseCase_Factory implements Provider {
  private final Provider<AuthRepository> authRepositoryProvider;

  public CheckPhoneConfirmationUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CheckPhoneConfirmationUseCase get() {
    // Each call builds a new use case, so two callers share a repository only if the provider
    // returns the same one.
    return newInstance(authRepositoryProvider.get());
  }

  public static CheckPhoneConfirmationUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new CheckPhoneConfirmationUseCase_Factory(authRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider when a repository is already at hand.
   */
  public static CheckPhoneConfirmationUseCase newInstance(AuthRepository authRepository) {
    return new CheckPhoneConfirmationUseCase(authRepository);
  }
}
