/*
 * Builds SignUpViewModel instances from two providers, the sign-up use case and the analytics
 * trackers. Providers are only stored by the constructor or create, and get resolves both, use
 * case first, on every call before handing them to newInstance.
 */
package ua.drabetor.app.feature.auth.presentation.signup;

import javax.inject.Provider;

import ua.drabetor.app.feature.auth.domain.usecase.SignUpUseCase;
import ua.drabetor.app.utils.AnalyticsTrackers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SignUpViewModel_Factory implements Provider<SignUpViewModel> {
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<AnalyticsTrackers> analyticsTrackersProvider;

  public SignUpViewModel_Factory(Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<AnalyticsTrackers> analyticsTrackersProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.analyticsTrackersProvider = analyticsTrackersProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Fresh calls on each get mean sharing depends on provider scoping, and a throwing provider
    // stops construction.
    return newInstance(signUpUseCaseProvider.get(), analyticsTrackersProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<AnalyticsTrackers> analyticsTrackersProvider) {
    return new SignUpViewModel_Factory(signUpUseCaseProvider, analyticsTrackersProvider);
  }

  public static SignUpViewModel newInstance(SignUpUseCase signUpUseCase,
      AnalyticsTrackers analyticsTrackers) {
    return new SignUpViewModel(signUpUseCase, analyticsTrackers);
  }
}
