/*
 * Provides GetProfileUseCase objects by resolving a ProfileRepository provider and passing the
 * repository to the use case constructor.
 */
package ua.drabetor.app.feature.profile.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.profile.domain.ProfileRepository;

public final class GetProfileUseCase_Factory implements Provider<GetProfileUseCase> {
  private final Provider<ProfileRepository> repositoryProvider;

  public GetProfileUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProfileUseCase get() {
    // The repository is looked up per call rather than once, so a new use case is returned each
    // time.
    return newInstance(repositoryProvider.get());
  }

  public static GetProfileUseCase_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new GetProfileUseCase_Factory(repositoryProvider);
  }

  public static GetProfileUseCase newInstance(ProfileRepository repository) {
    return new GetProfileUseCase(repository);
  }
}
