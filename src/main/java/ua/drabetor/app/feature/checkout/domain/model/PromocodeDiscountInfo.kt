/*
 * Holds a promocode's id, whether it is active, and the resulting discount and price.
 */
package ua.drabetor.app.feature.checkout.domain.model

data class PromocodeDiscountInfo(
        val id: String,
        val active: Boolean,
        val resultDiscount: Float,
        val resultPrice: Float
)
