/*
 * Models the promo code field at checkout: off, available, being typed, applied with its discount
 * and price, or failed with a message.
 */
package ua.drabetor.app.feature.checkout.presentation.settings

sealed interface PromocodeState {
    data object Disabled : PromocodeState

    data object Enabled : PromocodeState

    data class Input(val code: String = "") : PromocodeState

    data class Applied(
        val code: String,
        val discount: Float,
        val price: Float,
    ) : PromocodeState

    data class Error(val msg: String) : PromocodeState
}
