/*
 * Holds the promo code entry, its discount and price, its applied and active flags, and its error
 * text.
 */
package ua.drabetor.app.feature.checkout.presentation.model

data class PromocodeUI(
    val code: String = "",
    val promocodeDiscount: Float = 0f,
    val enabled: Boolean = false,
    val price: Float? = null,
    val isApplied: Boolean = false,
    val isActive: Boolean = false,
    val errorMsg: String = ""
)
