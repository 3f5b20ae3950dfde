/*
 * Deletion callback: posts the view model's card list minus the captured card, and ignores the
 * callback's own argument.
 */
package ua.drabetor.app.v2.presentation.purchase

import ua.drabetor.app.model.CreditCard

class DeleteCardAction(private val model: PurchaseViewModel2, private val card: CreditCard) : (CreditCard) -> Unit {
    override fun invoke(ignoredCard: CreditCard) {
        model.creditCards.value?.let {
            // remove drops only the first card equal to card.
            it.copy(cards = it.cards.toMutableList().also { it.remove(card) })
        }?.let {
            model._creditCards.postValue(it)
        }
    }
}
