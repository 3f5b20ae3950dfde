package ua.drabetor.app.v2.presentation.purchase

import android.view.View
import kotlin.jvm.internal.Lambda

// click handler that requests adding a card for the payment method
class AddCardClick(
    private val holder: PurchaseMethodWithCardsViewHolder,
    private val paymentMethodWithCards: PaymentMethodWithCards,
) : Lambda<Unit>(1), (View) -> Unit {
    /**
     * Adding a card only needs the method; the card list captured here is not read.
     */
    override fun invoke(view: View) {
        holder.onCardActionListener.onAddCardClick(paymentMethodWithCards.method)
    }
}
