/*
 * One-shot signals the add-phone view model pushes to its screen: errors, loading state, input
 * validity, and navigation carrying the phone.
 */
package ua.drabetor.app.feature.auth.presentation.addphone

import ua.drabetor.app.common.ErrorReason

sealed class AddPhoneEffect {
    data class ShowError(val error: ErrorReason) : AddPhoneEffect()
    data class ShowLoading(val show: Boolean) : AddPhoneEffect()
    data class OnPhoneValidated(val isValid: Boolean) : AddPhoneEffect()
    data class NavigateToAddPhoneConfirmation(val phone: String) : AddPhoneEffect()
}
