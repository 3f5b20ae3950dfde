/*
 * Defines the only event this screen handles, which the view model turns into a Close effect.
 */
package ua.drabetor.app.feature.checkout.presentation.success.terminal

sealed class CheckoutSuccessTerminalEvent {
    object OnCloseClicked : CheckoutSuccessTerminalEvent()
}
