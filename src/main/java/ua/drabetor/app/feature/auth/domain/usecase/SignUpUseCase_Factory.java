/*
 * Supplies SignUpUseCase objects by resolving an AuthRepository through repositoryProvider and
 * handing it to the constructor via newInstance.
 */
package ua.drabetor.app.feature.auth.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.auth.domain.AuthRepository;

public final class SignUpUseCase_Factory implements Provider {
  private final Provider<AuthRepository> repositoryProvider;

  public SignUpUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignUpUseCase get() {
    // The repository is resolved anew on each call, and a fresh use case wraps it.
    return newInstance(repositoryProvider.get());
  }

  public static SignUpUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new SignUpUseCase_Factory(repositoryProvider);
  }

  public static SignUpUseCase newInstance(AuthRepository repository) {
    return new SignUpUseCase(repository);
  }
}
