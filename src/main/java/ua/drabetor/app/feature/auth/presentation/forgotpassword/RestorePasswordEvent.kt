/*
 * Screen inputs: initialise with an email, then request a resend.
 */
package ua.drabetor.app.feature.auth.presentation.forgotpassword

sealed class RestorePasswordEvent {
    data class OnInitialization(val email: String) : RestorePasswordEvent()
    object OnRepeatClick : RestorePasswordEvent()
}
