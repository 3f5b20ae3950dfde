/*
 * Produces RestorePasswordViewModel objects through the Provider contract, each built from a
 * RestorePasswordUseCase taken from a stored provider when get() is called.
 */
package ua.drabetor.app.feature.auth.presentation.forgotpassword;

import javax.inject.Provider;

import ua.drabetor.app.feature.auth.domain.usecase.RestorePasswordUseCase;

public final class RestorePasswordViewModel_Factory implements Provider<RestorePasswordViewModel> {
  private final Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider;

  public RestorePasswordViewModel_Factory(
      Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider) {
    this.restorePasswordUseCaseProvider = restorePasswordUseCaseProvider;
  }

  @Override
  public RestorePasswordViewModel get() {
    // The use case is fetched at call time, so the factory holds only the provider, and
    // newInstance always constructs a new view model.
    return newInstance(restorePasswordUseCaseProvider.get());
  }

  public static RestorePasswordViewModel_Factory create(
      Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider) {
    return new RestorePasswordViewModel_Factory(restorePasswordUseCaseProvider);
  }

  /**
   * Static construction path for callers that already hold the use case; get() delegates here.
   */
  public static RestorePasswordViewModel newInstance(
      RestorePasswordUseCase restorePasswordUseCase) {
    return new RestorePasswordViewModel(restorePasswordUseCase);
  }
}
