/*
 * Inputs to the auth view model; SuccessAuth is the only one that triggers two effects.
 */
package ua.drabetor.app.feature.auth.presentation

sealed class AuthEvent {
    object CloseAuth : AuthEvent()
    object SuccessAuth : AuthEvent()
    object AuthResultSuccess : AuthEvent()
    data class ShowProgress(val isShow: Boolean) : AuthEvent()
}
