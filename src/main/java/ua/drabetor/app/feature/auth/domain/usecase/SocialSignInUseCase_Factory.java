/*
 * Supplies SocialSignInUseCase objects: get() resolves an AuthRepository from repositoryProvider
 * and newInstance passes it to the constructor.
 */
package ua.drabetor.app.feature.auth.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.auth.domain.AuthRepository;

public final class SocialSignInUseCase_Factory implements Provider {
  private final Provider<AuthRepository> repositoryProvider;

  public SocialSignInUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SocialSignInUseCase get() {
    // No caching happens here, so each call yields a distinct use case instance.
    return newInstance(repositoryProvider.get());
  }

  public static SocialSignInUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new SocialSignInUseCase_Factory(repositoryProvider);
  }

  public static SocialSignInUseCase newInstance(AuthRepository repository) {
    return new SocialSignInUseCase(repository);
  }
}
