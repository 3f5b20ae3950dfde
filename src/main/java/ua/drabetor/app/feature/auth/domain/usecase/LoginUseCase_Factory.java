/*
 * Supplies LoginUseCase objects: get() resolves an AuthRepository from repositoryProvider and
 * newInstance hands it to the constructor.
 */
package ua.drabetor.app.feature.auth.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.auth.domain.AuthRepository;

public final class LoginUseCase_Factory implements Provider {
  private final Provider<AuthRepository> repositoryProvider;

  public LoginUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    // Every call returns a new LoginUseCase, and the repository it receives is whatever the
    // provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new LoginUseCase_Factory(repositoryProvider);
  }

  public static LoginUseCase newInstance(AuthRepository repository) {
    return new LoginUseCase(repository);
  }
}
