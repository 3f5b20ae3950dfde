/*
 * Switches one payment method's cards back to Use mode. It hands the holder a copy of the method
 * captured when the listener was made, with only cardsShowingMode changed; the holder's
 * onUpdatePaymentMethod does the redraw.
 */
package ua.drabetor.app.ui.views

import android.view.View
import ua.drabetor.app.v2.presentation.purchase.PaymentMethodWithCards
import ua.drabetor.app.v2.presentation.purchase.PurchaseMethodWithCardsViewHolder
import ua.drabetor.app.v2.presentation.purchase.cards.CreditCardsShowMode

/**
 * "Done" of a payment method whose cards are being edited: back to choosing a card.
 */
class EditDoneClickListener(
    private val holder: PurchaseMethodWithCardsViewHolder,
    private val paymentMethodWithCards: PaymentMethodWithCards
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onUpdatePaymentMethod(paymentMethodWithCards.copy(cardsShowingMode = CreditCardsShowMode.Use))
    }
}
