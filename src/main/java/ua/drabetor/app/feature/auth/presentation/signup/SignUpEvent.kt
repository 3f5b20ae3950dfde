/*
 * Sign-up screen input: three events each carry one field's String value, and a separate data-free
 * object signals the accept click.
 */
package ua.drabetor.app.feature.auth.presentation.signup

sealed class SignUpEvent {

    data class OnLoginInputValue(
        val value: String,
    ) : SignUpEvent()

    data class OnPasswordInputValue(
        val value: String,
    ) : SignUpEvent()

    data class OnConfirmPasswordInputValue(
        val value: String,
    ) : SignUpEvent()

    object OnAcceptClick : SignUpEvent()
}
