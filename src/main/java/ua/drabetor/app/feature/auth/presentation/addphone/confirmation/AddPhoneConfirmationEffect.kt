/*
 * Objects carry no data and data classes carry one value each, so a when over this sealed type is
 * exhaustive and each case asks the screen for one change, such as a timer label or a loading
 * flag.
 */
package ua.drabetor.app.feature.auth.presentation.addphone.confirmation

import ua.drabetor.app.common.ErrorReason

/**
 * One-off commands from the add-phone confirmation logic to its screen.
 */
sealed class AddPhoneConfirmationEffect {
    data class ShowError(val error: ErrorReason) : AddPhoneConfirmationEffect()
    /**
     * The label text is passed ready to display.
     */
    data class UpdateSmsTimer(val timeTitle: String) : AddPhoneConfirmationEffect()
    object LoginSuccess : AddPhoneConfirmationEffect()
    object ChangeNumber : AddPhoneConfirmationEffect()
    object ClearCode : AddPhoneConfirmationEffect()
    data class CodeValid(val isValid: Boolean) : AddPhoneConfirmationEffect()
    data class SendSmsEnable(val isEnable: Boolean) : AddPhoneConfirmationEffect()
    data class PhoneNumber(val phone: String) : AddPhoneConfirmationEffect()
    data class ShowLoading(val show: Boolean) : AddPhoneConfirmationEffect()
}
