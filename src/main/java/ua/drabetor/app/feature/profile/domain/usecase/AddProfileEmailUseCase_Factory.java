/*
 * Builds AddProfileEmailUseCase objects from a ProfileRepository provider. The provider is
 * captured by create and resolved on each get, and its result is handed to newInstance.
 */
package ua.drabetor.app.feature.profile.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.profile.domain.ProfileRepository;

public final class AddProfileEmailUseCase_Factory implements Provider<AddProfileEmailUseCase> {
  private final Provider<ProfileRepository> repositoryProvider;

  public AddProfileEmailUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddProfileEmailUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddProfileEmailUseCase_Factory create(
      Provider<ProfileRepository> repositoryProvider) {
    return new AddProfileEmailUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case directly from an already resolved repository, bypassing any provider.
   */
  public static AddProfileEmailUseCase newInstance(ProfileRepository repository) {
    return new AddProfileEmailUseCase(repository);
  }
}
