/*
 * Callbacks for tapping a card with its payment method (the card may be null), deleting a card, or
 * adding one.
 */
package ua.drabetor.app.v2.presentation.purchase.cards

import ua.drabetor.app.model.CreditCard
import ua.drabetor.app.model.payment.PaymentMethod

interface OnCardActionListener {
    fun onCardClick(method: PaymentMethod, card: CreditCard?)
    fun onDeleteCardClick(card: CreditCard)
    fun onAddCardClick(type: PaymentMethod)
}
