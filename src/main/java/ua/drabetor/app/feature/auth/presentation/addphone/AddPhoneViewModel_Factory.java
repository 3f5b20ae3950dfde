/*
 * Produces AddPhoneViewModel objects for dependency injection, each built from a
 * GetCodeForChangePhoneNumberUseCase that a stored provider supplies at request time.
 */
package ua.drabetor.app.feature.auth.presentation.addphone;

import javax.inject.Provider;

import ua.drabetor.app.feature.profile.domain.usecase.GetCodeForChangePhoneNumberUseCase;

public final class AddPhoneViewModel_Factory implements Provider<AddPhoneViewModel> {
  private final Provider<GetCodeForChangePhoneNumberUseCase> getCodeForChangePhoneNumberUseCaseProvider;

  public AddPhoneViewModel_Factory(
      Provider<GetCodeForChangePhoneNumberUseCase> getCodeForChangePhoneNumberUseCaseProvider) {
    this.getCodeForChangePhoneNumberUseCaseProvider = getCodeForChangePhoneNumberUseCaseProvider;
  }

  @Override
  public AddPhoneViewModel get() {
    // The use case is resolved at call time rather than at construction, so the factory keeps only
    // the provider and each call builds a fresh view model.
    return newInstance(getCodeForChangePhoneNumberUseCaseProvider.get());
  }

  public static AddPhoneViewModel_Factory create(
      Provider<GetCodeForChangePhoneNumberUseCase> getCodeForChangePhoneNumberUseCaseProvider) {
    return new AddPhoneViewModel_Factory(getCodeForChangePhoneNumberUseCaseProvider);
  }

  /**
   * Static construction path for callers that already hold the use case.
   */
  public static AddPhoneViewModel newInstance(
      GetCodeForChangePhoneNumberUseCase getCodeForChangePhoneNumberUseCase) {
    return new AddPhoneViewModel(getCodeForChangePhoneNumberUseCase);
  }
}
