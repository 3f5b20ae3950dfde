/*
 * Declares the one-off effect the terminal success screen can emit, closing itself.
 */
package ua.drabetor.app.feature.checkout.presentation.success.terminal

sealed class CheckoutSuccessTerminalEffect {
    object Close : CheckoutSuccessTerminalEffect()
}
