/*
 * A closed set of inputs the sign-in screen can send: typed field values, social sign-ins, and
 * button or back presses.
 */
package ua.drabetor.app.feature.auth.presentation.signin

sealed class SignInEvent {
    data class OnLoginInputValue(val value: String) : SignInEvent()
    data class OnPasswordInputValue(val value: String) : SignInEvent()

    /**
     * The Google and Facebook variants have identical fields, so only the type tells them apart.
     */
    data class OnGoogleSignIn(val token: String, val id: String, val email: String) : SignInEvent()
    data class OnFacebookSignIn(val token: String, val id: String, val email: String) : SignInEvent()

    object OnRegistrationClick : SignInEvent()
    object OnApproveClick : SignInEvent()
    object OnBackPressed : SignInEvent()
    object OnRestorePasswordClick : SignInEvent()
}
