/*
 * Builds SendCodeForChangePhoneNumberUseCase objects for a Provider graph from a single
 * ProfileRepository provider. The provider is held by create, and get resolves it and delegates
 * construction to newInstance.
 */
package ua.drabetor.app.feature.profile.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.profile.domain.ProfileRepository;

public final class SendCodeForChangePhoneNumberUseCase_Factory implements Provider<SendCodeForChangePhoneNumberUseCase> {
  private final Provider<ProfileRepository> repositoryProvider;

  public SendCodeForChangePhoneNumberUseCase_Factory(
      Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendCodeForChangePhoneNumberUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendCodeForChangePhoneNumberUseCase_Factory create(
      Provider<ProfileRepository> repositoryProvider) {
    return new SendCodeForChangePhoneNumberUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers with a ready ProfileRepository create the use case without going through a
   * provider.
   */
  public static SendCodeForChangePhoneNumberUseCase newInstance(ProfileRepository repository) {
    return new SendCodeForChangePhoneNumberUseCase(repository);
  }
}
