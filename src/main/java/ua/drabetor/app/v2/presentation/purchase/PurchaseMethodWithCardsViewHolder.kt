/*
 * Binds a payment-method row that lists saved cards. Each bind builds a fresh CreditCardsAdapter
 * in the item's show mode, sends card removal and selection to onCardActionListener, and derives
 * view visibility from isActive, the card count and whether the mode is Edit. Header taps report
 * the item to onUpdatePaymentMethod, while the edit-icon and edit-done buttons get listeners built
 * from this holder and the item.
 */
package ua.drabetor.app.v2.presentation.purchase

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ua.drabetor.app.setDebounceOnClickListener
import ua.drabetor.app.databinding.ItemPurchaseMethodWithCardsBinding
import ua.drabetor.app.ui.views.EditDoneClickListener
import ua.drabetor.app.ui.views.EditIconClickListener
import ua.drabetor.app.v2.presentation.purchase.cards.CreditCardsAdapter
import ua.drabetor.app.v2.presentation.purchase.cards.CreditCardsShowMode
import ua.drabetor.app.v2.presentation.purchase.cards.OnCardActionListener

class PurchaseMethodWithCardsViewHolder(
    val binding: ItemPurchaseMethodWithCardsBinding,
    val onCardActionListener: OnCardActionListener,
    val onUpdatePaymentMethod: (PaymentMethodWithCards) -> Unit
) : BasePurchaseMethodViewHolder(binding.root) {

    fun applyPatmentMethodWithCards(paymentMethodWithCards: PaymentMethodWithCards, isActive: Boolean) {
        binding.cardsCount.text = paymentMethodWithCards.cards.size.toString()

        setDebounceOnClickListener(binding.header) {
            onUpdatePaymentMethod(paymentMethodWithCards)
        }

        val method = paymentMethodWithCards.method
        // A new adapter and layout manager are created on every bind, so adapter state from an
        // earlier item bound to this holder is not reused.
        val cardsAdapter = CreditCardsAdapter(
            initMode = paymentMethodWithCards.cardsShowingMode,
            onCardRemoved = { card ->
                onCardActionListener.onDeleteCardClick(card)
            },
            onCardSelected = { card ->
                onCardActionListener.onCardClick(method, card)
            }
        )

        val dataSet = paymentMethodWithCards.cards
        cardsAdapter.submitList(dataSet)

        binding.cards.layoutManager = LinearLayoutManager(itemView.context)
        binding.cards.adapter = cardsAdapter

        val isListEmpty = dataSet.isEmpty()
        val isEdit = paymentMethodWithCards.cardsShowingMode == CreditCardsShowMode.Edit

        // Example: an active row with two cards outside Edit mode shows the list, add-card and
        // edit icon and hides edit-done; the same row inactive hides all four.
        binding.cards.isVisible = isActive && !isListEmpty
        binding.addCard.isVisible = isActive && !isEdit
        binding.editDone.isVisible = isActive && isEdit

        binding.editIcon.isVisible = isActive && !isListEmpty && !isEdit
        // The count ignores isActive, so it stays visible on inactive rows and hides only when
        // there are no cards.
        binding.cardsCount.isVisible = !isListEmpty

        val editDoneClickListener = EditDoneClickListener(this, paymentMethodWithCards)
        binding.editDone.setOnClickListener(editDoneClickListener)

        val editIconClickListener = EditIconClickListener(this, paymentMethodWithCards)
        binding.editIcon.setOnClickListener(editIconClickListener)
    }

    fun bind(paymentMethodWithCards: PaymentMethodWithCards, isActive: Boolean) =
        applyPatmentMethodWithCards(paymentMethodWithCards, isActive)
}
