/*
 * Supplies GetCodeForChangePhoneNumberUseCase objects to a Provider graph. The only dependency is
 * a ProfileRepository, which is obtained lazily from the stored provider each time get is called.
 */
package ua.drabetor.app.feature.profile.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.profile.domain.ProfileRepository;

public final class GetCodeForChangePhoneNumberUseCase_Factory implements Provider<GetCodeForChangePhoneNumberUseCase> {
  private final Provider<ProfileRepository> repositoryProvider;

  public GetCodeForChangePhoneNumberUseCase_Factory(
      Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCodeForChangePhoneNumberUseCase get() {
    // Every call creates a separate use case instance; the repository inside may be shared if the
    // provider returns the same object.
    return newInstance(repositoryProvider.get());
  }

  public static GetCodeForChangePhoneNumberUseCase_Factory create(
      Provider<ProfileRepository> repositoryProvider) {
    return new GetCodeForChangePhoneNumberUseCase_Factory(repositoryProvider);
  }

  public static GetCodeForChangePhoneNumberUseCase newInstance(ProfileRepository repository) {
    return new GetCodeForChangePhoneNumberUseCase(repository);
  }
}
