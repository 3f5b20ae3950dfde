/*
 * One-shot signals the add-email view model sends to the screen: whether the typed address is
 * valid, loading on or off, an error, and success.
 */
package ua.drabetor.app.feature.auth.presentation.addemail

import ua.drabetor.app.common.ErrorReason

sealed class AddEmailEffect {
    data class OnEmailValidated(val isValid: Boolean) : AddEmailEffect()
    data class ShowLoading(val shouldShow: Boolean) : AddEmailEffect()
    data class ShowError(val error: ErrorReason) : AddEmailEffect()
    object EmailChangeSuccess : AddEmailEffect()
}
