/*
 * Gson model of a one-step purchase response: order identifiers, price figures, ordered coupons
 * and payment-specific fields such as html, credentials, installment URL and monopay page.
 */
package ua.drabetor.app.feature.checkout.data.model

import com.google.gson.annotations.SerializedName

/**
 * id, html and credentials use their property names as JSON keys. Only monoPartTransactionId is
 * declared non-nullable.
 */
data class OneStepPurchaseDTO(
    val id: Long?,
    @SerializedName("order_id") val orderId: Long?,
    @SerializedName("total_price") val totalPrice: Float?,
    @SerializedName("return_discount_amount") val returnDiscountAmount: Float?,
    @SerializedName("ordered_coupons") val orderedCoupons: List<OrderedCouponDTO>?,
    @SerializedName("transaction_id") val transactionId: Long?,
    val html: String?,
    val credentials: OneStepPurchaseCredentialsDTO?,
    @SerializedName("privat_part_token_url") val partUrl: String?,
    @SerializedName("mono_part_transaction_id") val monoPartTransactionId: Long,
    @SerializedName("monopay_page_url") val monoPayPageUrl: String?,
    @SerializedName("monopay_transaction_id") val monoPayTransactionId: Long?
)
