/*
 * A closed set of one-off outputs for the sign-in screen: navigation targets, a success signal,
 * and updates for login validity, loading and errors.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmation

sealed class SignInEffect {
    data class NavigateToRestorePassword(val email: String) : SignInEffect()
    /**
     * Carries the whole PhoneConfirmation result along with the navigation request.
     */
    data class NavigateToPhoneConfirmation(val result: PhoneConfirmation) : SignInEffect()
    object NavigateToRegistration : SignInEffect()
    object NavigateToAddPhone : SignInEffect()
    object NavigateToAddEmail : SignInEffect()
    object LoginSuccess : SignInEffect()

    /**
     * Holds only a Boolean for whether the current login input counts as valid.
     */
    data class LoginValid(val isValid: Boolean) : SignInEffect()
    data class ShowLoading(val show: Boolean) : SignInEffect()
    data class ShowError(val error: ErrorReason) : SignInEffect()
}
