/*
 * Tracks the pay button as idle, ready with a price and flags, or processing.
 */
package ua.drabetor.app.feature.checkout.presentation.settings

sealed interface PayState {
    object Idle : PayState
    data class ReadyToPay(
        val price: Float,
        val isGpay: Boolean,
        val isEnabled: Boolean
    ) : PayState

    object Processing : PayState
}
