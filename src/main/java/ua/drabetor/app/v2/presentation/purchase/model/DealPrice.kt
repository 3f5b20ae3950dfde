/*
 * Computes what a deal costs for a given count, with an optional promo discount.
 */
package ua.drabetor.app.v2.presentation.purchase.model

import ua.drabetor.app.model.payment.DiscountInfoResponse

data class DealPrice(
    val dealPrice: Float,
    val count: Int,
    val promoDiscountInfo: DiscountInfoResponse?
) {
    val priceWithoutPromo: Float = count * dealPrice
    /**
     * Any promo info's result price wins, even when the promo is inactive; otherwise, for example,
     * count 3 at 50 gives 150.
     */
    val priceToPay: Float = promoDiscountInfo?.resultPrice ?: priceWithoutPromo
    val withPromo: Boolean = promoDiscountInfo?.active == true
    val resultDiscount: Float? = if (withPromo) promoDiscountInfo?.resultDiscount else null
}
