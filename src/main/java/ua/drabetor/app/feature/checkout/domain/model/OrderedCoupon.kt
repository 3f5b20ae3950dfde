/*
 * One purchased coupon line in OneStepPurchase, with its price, count, city and deal.
 */
package ua.drabetor.app.feature.checkout.domain.model

data class OrderedCoupon(
    val id: Long,
    val price: Float,
    val cityId: Long,
    val count: Int,
    val type: String,
    val deal: OrderedDeal,
)
