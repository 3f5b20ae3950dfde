/*
 * Shows payment methods in a RecyclerView, with a row that has cards for WayForPay methods and a
 * plain row for all other methods. Plain rows report taps through onClickPaymentMethod. Card rows
 * report state through onUpdatePaymentMethod, which the adapter uses to track one selected entry
 * and to refresh the old and new rows with a PaymentMethodWithCards payload. The payload bind
 * applies that state directly, while a full bind rebuilds a card row from the selection, the
 * cached list or an empty Use-mode entry.
 */
package ua.drabetor.app.v2.presentation.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemPurchaseMethodWithCardsBinding
import ua.drabetor.app.databinding.ViewSortItemBinding
import ua.drabetor.app.model.payment.PaymentMethod
import ua.drabetor.app.model.payment.PaymentType
import ua.drabetor.app.v2.presentation.purchase.cards.CreditCardsShowMode
import ua.drabetor.app.v2.presentation.purchase.cards.OnCardActionListener

class PurchaseMethodsAdapter(
    private val onClickPaymentMethod: (PaymentMethod) -> Unit,
    private val onCardActionListener: OnCardActionListener,
) :
    ListAdapter<PaymentMethod, BasePurchaseMethodViewHolder>(differ) {

    /**
     * Holds at most one selected card entry; null means none is selected, and it goes back to null
     * when the same entry is reported again.
     */
    var selectedMethodWithCards: PaymentMethodWithCards? = null
    /**
     * Read on full binds of rows that are not selected; the adapter never adds to it, so callers
     * must fill it for cards to show.
     */
    val paymentMethodsWithCards: MutableList<PaymentMethodWithCards> = mutableListOf()

    /**
     * Layout ids serve as view types, so onCreateViewHolder can switch on them directly.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.type) {
            PaymentType.WayForPay -> R.layout.item_purchase_method_with_cards
            else -> R.layout.item_purchase_method
        }
    }

    override fun onBindViewHolder(holder: BasePurchaseMethodViewHolder, position: Int) {
        when (holder) {
            is PurchaseMethodViewHolder -> {
                getItem(position)?.let { item ->
                    holder.bind(item)
                }
            }
            is PurchaseMethodWithCardsViewHolder -> {
                val itemPaymentMethod = getItem(position)
                // Prefer the selected entry, then a cached one, otherwise a fresh entry without cards
                val item = if (itemPaymentMethod != null) {
                    selectedMethodWithCards
                        ?.takeIf { it.method?.id == itemPaymentMethod.id }
                        ?: paymentMethodsWithCards
                            .find { it.method.id == itemPaymentMethod.id }
                            ?: PaymentMethodWithCards(
                                method = itemPaymentMethod,
                                cards = emptyList(),
                                cardsShowingMode = CreditCardsShowMode.Use,
                            )
                } else {
                    null
                }
                item?.let {
                    // Matches by id rather than by equality, so a cached entry for the selected
                    // method still binds as active.
                    val selected = selectedMethodWithCards?.method?.id == item.method.id
                    holder.bind(item, selected)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePurchaseMethodViewHolder {
        val vh: BasePurchaseMethodViewHolder
        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            R.layout.item_purchase_method_with_cards -> {
                return PurchaseMethodWithCardsViewHolder(
                    binding = ItemPurchaseMethodWithCardsBinding.inflate(inflater, parent, false),
                    onCardActionListener = onCardActionListener,
                    onUpdatePaymentMethod = { item ->
                        notifyItemChanged(
                            currentList.indexOfFirst {
                                it.id == selectedMethodWithCards?.method?.id
                            },
                            selectedMethodWithCards
                        )
                        if (item != selectedMethodWithCards) {
                            // Moving from a selection in Use mode to an entry in Edit mode opens
                            // the card action with no card.
                            if (item.cardsShowingMode == CreditCardsShowMode.Edit && selectedMethodWithCards?.cardsShowingMode == CreditCardsShowMode.Use) {
                                onCardActionListener.onCardClick(
                                    item.method,
                                    null,
                                )
                            }
                            val index = currentList.indexOfFirst {
                                it.id == item.method.id
                            }
                            // Set before notifying, so the payload bind of this row computes
                            // isActive as true.
                            selectedMethodWithCards = item
                            notifyItemChanged(index, item)
                        } else {
                            selectedMethodWithCards = null
                        }
                    },
                )
            }
            else -> {
                vh = PurchaseMethodViewHolder(
                    binding = ViewSortItemBinding.inflate(inflater, parent, false),
                    onClickPaymentMethod = onClickPaymentMethod,
                )
                return vh
            }
        }
    }

    override fun onBindViewHolder(
        holder: BasePurchaseMethodViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the newest payload is applied, because it carries the latest full state and
        // supersedes earlier ones in the batch.
        val payload = payloads.lastOrNull()
        when {
            payload is PaymentMethodWithCards && holder is PurchaseMethodWithCardsViewHolder -> {
                holder.applyPatmentMethodWithCards(
                    isActive = selectedMethodWithCards?.method?.id == payload.method.id,
                    paymentMethodWithCards = payload,
                )
            }
            else -> {
                // With no usable payload, the base class falls back to the full two-argument bind.
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    companion object {
        val differ: DiffUtil.ItemCallback<PaymentMethod> =
            object : DiffUtil.ItemCallback<PaymentMethod>() {
                override fun areContentsTheSame(
                    oldItem: PaymentMethod,
                    newItem: PaymentMethod,
                ): Boolean {
                    // Equality means any changed field triggers a full rebind, which drops
                    // payload-only state unless that state is in the selection or the cache.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: PaymentMethod,
                    newItem: PaymentMethod,
                ): Boolean {
                    // Ids keep a row's identity across list updates, so a changed method is
                    // rebound in place.
                    return oldItem.id == newItem.id
                }
            }
    }
}
