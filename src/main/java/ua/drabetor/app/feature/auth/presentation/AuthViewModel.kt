/*
 * Translates each auth event into the matching effect through the base class's setEffect.
 */
package ua.drabetor.app.feature.auth.presentation

import ua.drabetor.app.common.BaseViewModel

class AuthViewModel : BaseViewModel<AuthEvent, AuthEffect>() {

    override fun handleEvent(event: AuthEvent) {
        when (event) {
            AuthEvent.CloseAuth -> setEffect { AuthEffect.CloseAuth }
            AuthEvent.AuthResultSuccess -> setEffect { AuthEffect.AuthResultSuccess }
            // Emits the success effect first and then the close effect, in that order.
            AuthEvent.SuccessAuth -> {
                setEffect { AuthEffect.AuthResultSuccess }
                setEffect { AuthEffect.CloseAuth }
            }
            is AuthEvent.ShowProgress -> setEffect { AuthEffect.ShowProgress(event.isShow) }
        }
    }

}
