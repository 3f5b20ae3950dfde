/*
 * Holds a chosen payment method with the amount to pay, plus an optional parts count and card.
 */
package ua.drabetor.app.v2.presentation.purchase.model

import ua.drabetor.app.model.CreditCard
import ua.drabetor.app.model.payment.PaymentMethod

data class SelectedPaymentMethod(
    val paymentMethod: PaymentMethod,
    val priceToPay: Float,
    val parts: Int? = null,
    val card: CreditCard? = null
)
