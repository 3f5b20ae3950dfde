/*
 * Builds AddEmailViewModel objects through the javax.inject Provider contract, pulling an
 * AddProfileEmailUseCase from a stored provider each time one is requested.
 */
package ua.drabetor.app.feature.auth.presentation.addemail;

import javax.inject.Provider;

import ua.drabetor.app.feature.profile.domain.usecase.AddProfileEmailUseCase;

public final class AddEmailViewModel_Factory implements Provider<AddEmailViewModel> {
  private final Provider<AddProfileEmailUseCase> addProfileEmailUseCaseProvider;

  public AddEmailViewModel_Factory(Provider<AddProfileEmailUseCase> addProfileEmailUseCaseProvider) {
    this.addProfileEmailUseCaseProvider = addProfileEmailUseCaseProvider;
  }

  @Override
  public AddEmailViewModel get() {
    // The use case is looked up when get() is called, not at construction, and newInstance always
    // calls the constructor, so each call yields a distinct view model.
    return newInstance(addProfileEmailUseCaseProvider.get());
  }

  public static AddEmailViewModel_Factory create(
      Provider<AddProfileEmailUseCase> addProfileEmailUseCaseProvider) {
    return new AddEmailViewModel_Factory(addProfileEmailUseCaseProvider);
  }

  /**
   * Static construction path for callers that already hold the use case; get() also routes through
   * it.
   */
  public static AddEmailViewModel newInstance(AddProfileEmailUseCase addProfileEmailUseCase) {
    return new AddEmailViewModel(addProfileEmailUseCase);
  }
}
