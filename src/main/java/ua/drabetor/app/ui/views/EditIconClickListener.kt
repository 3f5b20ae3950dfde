/*
 * Counterpart of EditDoneClickListener. It passes the holder a copy of the payment method captured
 * when the listener was made, with cardsShowingMode set to Edit and every other field left as it
 * was then.
 */
package ua.drabetor.app.ui.views

import android.view.View
import ua.drabetor.app.v2.presentation.purchase.PaymentMethodWithCards
import ua.drabetor.app.v2.presentation.purchase.PurchaseMethodWithCardsViewHolder
import ua.drabetor.app.v2.presentation.purchase.cards.CreditCardsShowMode

/**
 * The pencil of a payment method with saved cards: shows its cards in edit mode.
 */
class EditIconClickListener(
    private val holder: PurchaseMethodWithCardsViewHolder,
    private val paymentMethodWithCards: PaymentMethodWithCards
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onUpdatePaymentMethod(paymentMethodWithCards.copy(cardsShowingMode = CreditCardsShowMode.Edit))
    }
}
