/*
 * Builds PhoneConfirmationViewModel instances from four javax.inject providers: the number-check,
 * confirmation-check and send-code use cases, and the analytics trackers. The constructor and
 * create only store the providers, so nothing is resolved until get is called. get asks each
 * provider in that fixed order and passes the results to newInstance. newInstance holds the only
 * call to the view model constructor here, and callers can also use it directly with ready-made
 * dependencies.
 */
package ua.drabetor.app.feature.auth.presentation.phoneconfirmation;

import javax.inject.Provider;

import ua.drabetor.app.feature.auth.domain.usecase.CheckPhoneConfirmationUseCase;
import ua.drabetor.app.feature.auth.domain.usecase.CheckPhoneNumberUseCase;
import ua.drabetor.app.feature.auth.domain.usecase.SendCodeUseCase;
import ua.drabetor.app.utils.AnalyticsTrackers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PhoneConfirmationViewModel_Factory implements Provider<PhoneConfirmationViewModel> {
  private final Provider<CheckPhoneNumberUseCase> checkPhoneNumberUseCaseProvider;

  private final Provider<CheckPhoneConfirmationUseCase> checkPhoneConfirmationUseCaseProvider;

  private final Provider<SendCodeUseCase> sendCodeUseCaseProvider;

  private final Provider<AnalyticsTrackers> analyticsTrackersProvider;

  public PhoneConfirmationViewModel_Factory(
      Provider<CheckPhoneNumberUseCase> checkPhoneNumberUseCaseProvider,
      Provider<CheckPhoneConfirmationUseCase> checkPhoneConfirmationUseCaseProvider,
      Provider<SendCodeUseCase> sendCodeUseCaseProvider,
      Provider<AnalyticsTrackers> analyticsTrackersProvider) {
    this.checkPhoneNumberUseCaseProvider = checkPhoneNumberUseCaseProvider;
    this.checkPhoneConfirmationUseCaseProvider = checkPhoneConfirmationUseCaseProvider;
    this.sendCodeUseCaseProvider = sendCodeUseCaseProvider;
    this.analyticsTrackersProvider = analyticsTrackersProvider;
  }

  @Override
  public PhoneConfirmationViewModel get() {
    // Every call asks every provider again, so whether the use cases are shared or fresh depends
    // on the providers' own scoping. A provider that throws stops construction.
    return newInstance(checkPhoneNumberUseCaseProvider.get(), checkPhoneConfirmationUseCaseProvider.get(), sendCodeUseCaseProvider.get(), analyticsTrackersProvider.get());
  }

  public static PhoneConfirmationViewModel_Factory create(
      Provider<CheckPhoneNumberUseCase> checkPhoneNumberUseCaseProvider,
      Provider<CheckPhoneConfirmationUseCase> checkPhoneConfirmationUseCaseProvider,
      Provider<SendCodeUseCase> sendCodeUseCaseProvider,
      Provider<AnalyticsTrackers> analyticsTrackersProvider) {
    // Static alternative to the constructor with no checks, so a null provider fails only later,
    // inside get.
    return new PhoneConfirmationViewModel_Factory(checkPhoneNumberUseCaseProvider, checkPhoneConfirmationUseCaseProvider, sendCodeUseCaseProvider, analyticsTrackersProvider);
  }

  public static PhoneConfirmationViewModel newInstance(CheckPhoneNumberUseCase checkPhoneNumberUseCase,
      CheckPhoneConfirmationUseCase checkPhoneConfirmationUseCase,
      SendCodeUseCase sendCodeUseCase, AnalyticsTrackers analyticsTrackers) {
    return new PhoneConfirmationViewModel(checkPhoneNumberUseCase, checkPhoneConfirmationUseCase, sendCodeUseCase, analyticsTrackers);
  }
}
