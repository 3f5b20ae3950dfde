/*
 * Effects a view model pushes to the restore-password screen: countdown text, resend availability,
 * success, loading and errors.
 */
package ua.drabetor.app.feature.auth.presentation.forgotpassword

import ua.drabetor.app.common.ErrorReason

sealed class RestorePasswordEffect {
    data class UpdateSendEmailTimer(val timeTitle: String) : RestorePasswordEffect()
    /**
     * True only once the resend countdown reaches zero.
     */
    data class SendEmailEnable(val isEnable: Boolean) : RestorePasswordEffect()
    data class OnSuccessEmailSend(val email: String) : RestorePasswordEffect()
    data class ShowLoading(val show: Boolean) : RestorePasswordEffect()
    data class ShowError(val error: ErrorReason) : RestorePasswordEffect()
}
