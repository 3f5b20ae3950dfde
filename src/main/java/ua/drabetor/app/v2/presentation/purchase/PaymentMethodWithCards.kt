/*
 * Pairs a payment method with its saved credit cards and the mode in which those cards are shown.
 */
package ua.drabetor.app.v2.presentation.purchase

import ua.drabetor.app.model.CreditCard
import ua.drabetor.app.model.payment.PaymentMethod
import ua.drabetor.app.v2.presentation.purchase.cards.CreditCardsShowMode

data class PaymentMethodWithCards(
    val method: PaymentMethod,
    val cards: List<CreditCard>,
    val cardsShowingMode: CreditCardsShowMode
)
