/*
 * Drives a two-step sign-in screen: the user types an email or phone, and approving moves either
 * to a password step (email) or to a server phone check that ends in phone confirmation (phone),
 * while Facebook and Google sign-in skip both steps. handleEvent dispatches UI events into private
 * handlers that update the login and password flows and answer through screenState or one-off
 * effects from setEffect. Each login input is trimmed, validated and classified into _inputType,
 * and that classification decides what approve does next.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ua.drabetor.app.common.BaseViewModel
import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.feature.auth.domain.model.LoginSocialProvider
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationType
import ua.drabetor.app.feature.auth.domain.usecase.CheckPhoneNumberUseCase
import ua.drabetor.app.feature.auth.domain.usecase.LoginUseCase
import ua.drabetor.app.feature.auth.domain.usecase.SocialSignInUseCase
import ua.drabetor.app.feature.auth.presentation.PhoneNormalizer
import ua.drabetor.app.feature.auth.presentation.Validator
import ua.drabetor.app.utils.AnalyticsTrackers

internal class SignInViewModel(
    private val loginUseCase: LoginUseCase,
    private val checkPhoneNumberUseCase: CheckPhoneNumberUseCase,
    private val socialSignInUseCase: SocialSignInUseCase,
    private val analyticsTrackers: AnalyticsTrackers
) : BaseViewModel<SignInEvent, SignInEffect>() {

    /**
     * Holds the trimmed login text; it is read by the password login, the phone check and the
     * restore-password navigation.
     */
    private val _loginValue = MutableStateFlow("")
    private val _passwordValue = MutableStateFlow("")
    /**
     * Login carries text to prefill the field, so returning from Password can restore what the
     * user typed.
     */
    private val _screenState = MutableStateFlow<SignInScreenType>(SignInScreenType.Login(""))
    val screenState: StateFlow<SignInScreenType> = _screenState.asStateFlow()
    /**
     * Defaults to EMAIL, so approving before any valid input has been classified moves to the
     * password step.
     */
    private val _inputType = MutableStateFlow(LoginValueType.EMAIL)

    override fun handleEvent(event: SignInEvent) {
        when (event) {
            SignInEvent.OnBackPressed -> handleBackPressed()
            SignInEvent.OnApproveClick -> handleApproveClick()
            is SignInEvent.OnLoginInputValue -> handleLoginInput(event.value)
            is SignInEvent.OnPasswordInputValue -> handlePasswordInput(event.value)
            is SignInEvent.OnFacebookSignIn -> handleSocialSingIn(
                event.token,
                event.email,
                event.id,
                LoginSocialProvider.FACEBOOK
            )

            is SignInEvent.OnGoogleSignIn -> handleSocialSingIn(
                event.token,
                event.email,
                event.id,
                LoginSocialProvider.GOOGLE
            )

            SignInEvent.OnRegistrationClick -> setEffect { SignInEffect.NavigateToRegistration }
            SignInEvent.OnRestorePasswordClick -> setEffect {
                SignInEffect.NavigateToRestorePassword(
                    email = _loginValue.value
                )
            }
        }
    }

    /**
     * Approve depends on the current step: Login classifies the input, Password sends the
     * credentials, and any other screen type ignores it.
     */
    private fun handleApproveClick() {
        viewModelScope.launch {
            when (_screenState.value) {
                is SignInScreenType.Login -> checkLoginType()
                SignInScreenType.Password -> login()
                else -> {}
            }
        }
    }

    private fun handleBackPressed() {
        viewModelScope.launch {
            if (_screenState.value is SignInScreenType.Password) {
                // Back only acts on the Password step; on Login nothing is emitted, so no screen
                // change happens here.
                _screenState.emit(SignInScreenType.Login(_loginValue.value))
            }
        }
    }

    private fun handleLoginInput(value: String) {
        viewModelScope.launch {
            val cleanedText = value.trim()
            _loginValue.emit(cleanedText)
            validateLogin(cleanedText)
        }
    }

    private fun handlePasswordInput(value: String) {
        viewModelScope.launch {
            _passwordValue.emit(value)
            // Password validity is reported through the same LoginValid effect used for the login
            // field.
            setEffect { SignInEffect.LoginValid(Validator.validatePassword(value)) }
        }
    }

    private suspend fun checkLoginType() {
        when (_inputType.value) {
            // Email goes straight to the password step without a server call.
            LoginValueType.EMAIL -> _screenState.emit(SignInScreenType.Password)

            LoginValueType.PHONE -> checkPhone(PhoneConfirmationType.PHONE)
            else -> {}
        }
    }

    /**
     * Repeats the request with the type the server returns until the two match; for example,
     * asking for PHONE and getting type X back sends a second request with X, and an X reply then
     * navigates with that result.
     */
    private fun checkPhone(type: PhoneConfirmationType) {
        viewModelScope.launch {
            checkPhoneNumberUseCase.invoke(
                PhoneNormalizer.normalize(_loginValue.value),
                type
            ).onSuccess {
                // The server may demand another confirmation type; retry with it
                if (it.confirmType != type) {
                    checkPhone(it.confirmType)
                } else {
                    setEffect { SignInEffect.NavigateToPhoneConfirmation(it) }
                }
            }
        }
    }

    private fun handleSocialSingIn(
        token: String,
        email: String,
        id: String,
        provider: LoginSocialProvider
    ) {
        viewModelScope.launch {
            socialSignInUseCase.invoke(email, token, id, provider).onSuccess {
                // Phone is checked before email, so a user with both blank is sent to add a phone
                // first.
                val navigationEffect = when {
                    it.user.phone.isBlank() -> SignInEffect.NavigateToAddPhone
                    it.user.email.isBlank() -> SignInEffect.NavigateToAddEmail
                    else -> SignInEffect.LoginSuccess
                }
                setEffect { navigationEffect }
                // Reported only on success and after the navigation effect; any provider other
                // than FACEBOOK is reported as "Google".
                analyticsTrackers.reportEvent(
                    if (provider == LoginSocialProvider.FACEBOOK) "Facebook" else "Google"
                )
            }
        }
    }


    private suspend fun login() {
        // Values are read before launching, so the request uses what was entered at approve time.
        val login = _loginValue.value
        val password = _passwordValue.value
        viewModelScope.launch {
            loginUseCase.invoke(login, password).onSuccess {
                // Unlike social sign-in, only a blank phone redirects here; email is not checked.
                if (it.user.phone.isBlank()) {
                    setEffect { SignInEffect.NavigateToAddPhone }
                } else {
                    setEffect { SignInEffect.LoginSuccess }
                }
                val params = Bundle().also { it.putString("method", "Email") }
                analyticsTrackers.reportEvent("login", params)
            }
                .onFailure {
                    // Errors are converted through ErrorReason.parce before being shown.
                    setEffect { SignInEffect.ShowError(ErrorReason.parce(it)) }
                }
        }
    }

    private fun setInputType(type: LoginValueType) {
        viewModelScope.launch { _inputType.emit(type) }
    }

    /**
     * Email is tested before phone, so input matching both counts as email; invalid input leaves
     * _inputType at its previous value.
     */
    private fun validateLogin(value: String) {
        val isValid = when {
            Validator.validateEmail(value) -> {
                setInputType(LoginValueType.EMAIL)
                true
            }

            Validator.validatePhone(value) -> {
                setInputType(LoginValueType.PHONE)
                true
            }

            else -> false
        }
        setEffect { SignInEffect.LoginValid(isValid) }
    }


}
