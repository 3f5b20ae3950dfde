/*
 * UI effects the auth view model emits: close, report success, toggle progress or show an error.
 */
package ua.drabetor.app.feature.auth.presentation

import ua.drabetor.app.common.ErrorReason

sealed class AuthEffect {
    object CloseAuth: AuthEffect()
    object AuthResultSuccess: AuthEffect()
    data class ShowProgress(val isShow: Boolean) : AuthEffect()
    data class ShowError(val error: ErrorReason) : AuthEffect()
}
