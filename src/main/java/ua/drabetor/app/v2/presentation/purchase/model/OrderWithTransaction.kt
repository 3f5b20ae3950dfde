/*
 * Pairs a deal id with its payment type and purchase result, defaulting to 0 and null.
 */
package ua.drabetor.app.v2.presentation.purchase.model

import ua.drabetor.app.model.payment.PaymentType

data class OrderWithTransaction(
    val dealId: Long = 0,
    val paymentType: PaymentType? = null,
    val oneStepPurchaseResult: OneStepPurchaseResult? = null
)
