/*
 * Describes a deal payment: the deal, count, coupon, method type and optional parts.
 */
package ua.drabetor.app.feature.checkout.domain.model

data class PaymentDealInfo(
        val dealId: Long,
        val count: Int,
        val coupon: String,
        val paymentMethodType: PaymentMethodType,
        val parts: Int?
)
