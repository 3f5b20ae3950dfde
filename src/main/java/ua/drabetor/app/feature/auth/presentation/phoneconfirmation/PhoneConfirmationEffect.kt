/*
 * One-shot outputs for the phone confirmation screen, covering the SMS timer text, button
 * enabling, navigation, code clearing, code validation, loading and errors. Each is a subclass of
 * one sealed class, so a `when` over them can be exhaustive.
 */
package ua.drabetor.app.feature.auth.presentation.phoneconfirmation

import ua.drabetor.app.common.ErrorReason

sealed class PhoneConfirmationEffect {
    data class UpdateSmsTimer(val timeTitle: String, val smsType: Boolean) : PhoneConfirmationEffect()
    data class SendSmsEnable(val isEnable: Boolean) : PhoneConfirmationEffect()
    object LoginSuccess : PhoneConfirmationEffect()
    object NavigateToAddEmail : PhoneConfirmationEffect()
    object ChangeNumber : PhoneConfirmationEffect()
    object ClearCode : PhoneConfirmationEffect()
    data class CodeValidation(val isValid: Boolean) : PhoneConfirmationEffect()
    data class ShowLoading(val show: Boolean) : PhoneConfirmationEffect()
    data class ShowError(val error: ErrorReason) : PhoneConfirmationEffect()
}
