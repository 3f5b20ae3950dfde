/*
 * Domain result of placing an order: totals, coupons and transaction ids, plus page URLs, HTML and
 * signed credentials; orderedCoupons defaults to an empty list.
 */
package ua.drabetor.app.feature.checkout.domain.model

data class OneStepPurchase(
    val id: Long,
    val orderId: Long,
    val totalPrice: Float,
    val returnDiscountAmount: Float,
    val orderedCoupons: List<OrderedCoupon> = emptyList(),
    val transactionId: Long,
    val html: String,
    val credentials: OneStepPurchaseCredentials,
    val partUrl: String,
    val monoPartTransactionId: Long,
    val monoPayPageUrl: String,
    val monoPayTransactionId: Long,
)
