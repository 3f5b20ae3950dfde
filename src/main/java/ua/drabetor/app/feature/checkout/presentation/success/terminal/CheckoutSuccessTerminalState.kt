/*
 * Holds the fixed data the screen shows: transaction id, amount paid and deal title.
 */
package ua.drabetor.app.feature.checkout.presentation.success.terminal

data class CheckoutSuccessTerminalState(
    val transactionId: Long?,
    val payAmount: Float,
    val dealName: String
)
