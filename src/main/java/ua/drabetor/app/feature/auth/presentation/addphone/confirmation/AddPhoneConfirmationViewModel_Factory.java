/*
 * Builds AddPhoneConfirmationViewModel objects from two use-case providers stored at construction;
 * get() resolves both and passes them to newInstance in a fixed argument order.
 */
package ua.drabetor.app.feature.auth.presentation.addphone.confirmation;

import javax.inject.Provider;

import ua.drabetor.app.feature.profile.domain.usecase.GetCodeForChangePhoneNumberUseCase;
import ua.drabetor.app.feature.profile.domain.usecase.SendCodeForChangePhoneNumberUseCase;

public final class AddPhoneConfirmationViewModel_Factory implements Provider<AddPhoneConfirmationViewModel> {
  /**
   * Supplies the first constructor argument.
   */
  private final Provider<GetCodeForChangePhoneNumberUseCase> getCodeForChangePhoneNumberUseCaseProvider;

  /**
   * Supplies the second constructor argument.
   */
  private final Provider<SendCodeForChangePhoneNumberUseCase> sendCodeForChangePhoneNumberUseCaseProvider;

  public AddPhoneConfirmationViewModel_Factory(
      Provider<GetCodeForChangePhoneNumberUseCase> getCodeForChangePhoneNumberUseCaseProvider,
      Provider<SendCodeForChangePhoneNumberUseCase> sendCodeForChangePhoneNumberUseCaseProvider) {
    this.getCodeForChangePhoneNumberUseCaseProvider = getCodeForChangePhoneNumberUseCaseProvider;
    this.sendCodeForChangePhoneNumberUseCaseProvider = sendCodeForChangePhoneNumberUseCaseProvider;
  }

  @Override
  public AddPhoneConfirmationViewModel get() {
    // The get-code use case is resolved before the send-code one, and both are requested again on
    // every call, so each call builds a new view model.
    return newInstance(getCodeForChangePhoneNumberUseCaseProvider.get(), sendCodeForChangePhoneNumberUseCaseProvider.get());
  }

  public static AddPhoneConfirmationViewModel_Factory create(
      Provider<GetCodeForChangePhoneNumberUseCase> getCodeForChangePhoneNumberUseCaseProvider,
      Provider<SendCodeForChangePhoneNumberUseCase> sendCodeForChangePhoneNumberUseCaseProvider) {
    // The two providers have different types, so passing them in the wrong order fails to compile.
    return new AddPhoneConfirmationViewModel_Factory(getCodeForChangePhoneNumberUseCaseProvider, sendCodeForChangePhoneNumberUseCaseProvider);
  }

  public static AddPhoneConfirmationViewModel newInstance(
      GetCodeForChangePhoneNumberUseCase getCodeForChangePhoneNumberUseCase,
      SendCodeForChangePhoneNumberUseCase sendCodeForChangePhoneNumberUseCase) {
    // The view model receives the get-code use case first and the send-code use case second.
    return new AddPhoneConfirmationViewModel(getCodeForChangePhoneNumberUseCase, sendCodeForChangePhoneNumberUseCase);
  }
}
