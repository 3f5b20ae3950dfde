/*
 * Holds the sign-up form's login, password and confirmation in state flows, re-checks the form
 * after each input event and emits a ValuesValid effect. On accept it calls the sign-up use case
 * with the current login and password. It then emits a success effect and reports an analytics
 * event, or emits an error effect.
 */
package ua.drabetor.app.feature.auth.presentation.signup

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ua.drabetor.app.common.BaseViewModel
import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.feature.auth.domain.usecase.SignUpUseCase
import ua.drabetor.app.feature.auth.presentation.Validator
import ua.drabetor.app.utils.AnalyticsTrackers

internal class SignUpViewModel(
    private val signUpUseCase: SignUpUseCase,
    private val analyticsTrackers: AnalyticsTrackers,
) : BaseViewModel<SignUpEvent, SignUpEffect>() {

    /**
     * All three fields start empty, so validation fails until each is entered.
     */
    private val _login = MutableStateFlow("")
    private val _password = MutableStateFlow("")
    private val _confirmPassword = MutableStateFlow("")

    /**
     * The values are read before launching, so the request uses what was current at the click; the
     * confirmation is not checked again here.
     */
    private fun handleAccept() {
        val login = _login.value
        val password = _password.value
        viewModelScope.launch {
            val result = signUpUseCase(
                login,
                password,
            )
            result
                .onSuccess {
                    setEffect { SignUpEffect.RegistrationSuccess }
                    analyticsTrackers.reportEvent(
                        "sign_up",
                        Bundle().apply { putString("method", "email") },
                    )
                }
                .onFailure { setEffect { SignUpEffect.ShowError(ErrorReason.parce(it)) } }
        }
    }

    /**
     * Each input handler stores its value first, then re-checks every field, because a change in
     * one field can change whether the whole form is valid.
     */
    private fun handleInputConfirmPassword(value: String) {
        viewModelScope.launch {
            _confirmPassword.emit(value)

            validateValues()
        }
    }

    private fun handleInputLogin(value: String) {
        viewModelScope.launch {
            _login.emit(value)

            validateValues()
        }
    }

    private fun handleInputPassword(value: String) {
        viewModelScope.launch {
            _password.emit(value)

            validateValues()
        }
    }

    /**
     * For example, password "abc123" with confirmation "abc12" gives ValuesValid(false), whatever
     * the login.
     */
    private fun validateValues() = with(Validator) {
        val loginValid = validateEmail(_login.value)

        val password = _password.value
        val passwordValid = validatePassword(password) && password == _confirmPassword.value

        setEffect { SignUpEffect.ValuesValid(loginValid && passwordValid) }
    }

    override fun handleEvent(event: SignUpEvent) {
        when (event) {
            SignUpEvent.OnAcceptClick -> handleAccept()
            is SignUpEvent.OnLoginInputValue -> handleInputLogin(event.value)
            is SignUpEvent.OnConfirmPasswordInputValue -> handleInputConfirmPassword(event.value)
            is SignUpEvent.OnPasswordInputValue -> handleInputPassword(event.value)
        }
    }
}
