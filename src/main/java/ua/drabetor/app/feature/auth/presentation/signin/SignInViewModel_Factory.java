/*
 * Builds SignInViewModel instances from four providers: the login, phone-number-check and social
 * sign-in use cases, plus the analytics trackers. The constructor and create only store the
 * providers, and nothing is resolved until get is called. get asks each provider once, in that
 * order, and passes the values to newInstance. newInstance holds the only call to the view model
 * constructor here.
 */
package ua.drabetor.app.feature.auth.presentation.signin;

import javax.inject.Provider;

import ua.drabetor.app.feature.auth.domain.usecase.CheckPhoneNumberUseCase;
import ua.drabetor.app.feature.auth.domain.usecase.LoginUseCase;
import ua.drabetor.app.feature.auth.domain.usecase.SocialSignInUseCase;
import ua.drabetor.app.utils.AnalyticsTrackers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SignInViewModel_Factory implements Provider<SignInViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<CheckPhoneNumberUseCase> checkPhoneNumberUseCaseProvider;

  private final Provider<SocialSignInUseCase> socialSignInUseCaseProvider;

  private final Provider<AnalyticsTrackers> analyticsTrackersProvider;

  public SignInViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CheckPhoneNumberUseCase> checkPhoneNumberUseCaseProvider,
      Provider<SocialSignInUseCase> socialSignInUseCaseProvider,
      Provider<AnalyticsTrackers> analyticsTrackersProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.checkPhoneNumberUseCaseProvider = checkPhoneNumberUseCaseProvider;
    this.socialSignInUseCaseProvider = socialSignInUseCaseProvider;
    this.analyticsTrackersProvider = analyticsTrackersProvider;
  }

  @Override
  public SignInViewModel get() {
    // A new set of dependencies is requested on every call, so sharing between view models depends
    // only on how each provider is scoped. If a provider throws, no view model is built.
    return newInstance(loginUseCaseProvider.get(), checkPhoneNumberUseCaseProvider.get(), socialSignInUseCaseProvider.get(), analyticsTrackersProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CheckPhoneNumberUseCase> checkPhoneNumberUseCaseProvider,
      Provider<SocialSignInUseCase> socialSignInUseCaseProvider,
      Provider<AnalyticsTrackers> analyticsTrackersProvider) {
    // Performs no null checks; a null provider surfaces only when get runs.
    return new SignInViewModel_Factory(loginUseCaseProvider, checkPhoneNumberUseCaseProvider, socialSignInUseCaseProvider, analyticsTrackersProvider);
  }

  public static SignInViewModel newInstance(LoginUseCase loginUseCase,
      CheckPhoneNumberUseCase checkPhoneNumberUseCase, SocialSignInUseCase socialSignInUseCase,
      AnalyticsTrackers analyticsTrackers) {
    return new SignInViewModel(loginUseCase, checkPhoneNumberUseCase, socialSignInUseCase, analyticsTrackers);
  }
}
