/*
 * Shows credit cards in a RecyclerView list and tracks which single row is selected. Tapping a row
 * updates the remembered position, then refreshes the old and new rows with a Boolean payload and
 * reports the card, or null, to the caller. The payload bind only updates the row's icon state. A
 * full bind sets the card number, the brand logo and the click listeners for the current mode.
 */
package ua.drabetor.app.v2.presentation.purchase.cards

import android.widget.TextView
import android.widget.ImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewCityItemBinding
import ua.drabetor.app.model.CreditCard
import ua.drabetor.app.setDebounceOnClickListener

class CreditCardsAdapter(
    initMode: CreditCardsShowMode,
    private val onCardRemoved: (item: CreditCard) -> Unit,
    private val onCardSelected: (card: CreditCard?) -> Unit,
) : ListAdapter<CreditCard, RecyclerView.ViewHolder>(differ) {

    companion object {
        /**
         * Rows are matched by card id, so a changed card keeps its row and only rebinds when
         * equals reports a difference.
         */
        private val differ = object : DiffUtil.ItemCallback<CreditCard>() {
            override fun areItemsTheSame(oldItem: CreditCard, newItem: CreditCard): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CreditCard, newItem: CreditCard): Boolean {
                return oldItem == newItem
            }
        }
    }

    private var mode = initMode
    /**
     * Adapter position of the selected row, or NO_POSITION when none is selected; only one row can
     * hold it at a time.
     */
    private var selectedItemPosition: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ViewCityItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_credit_card, parent, false)
        )

        return CreditCardViewHolder(binding, onCardRemoved) { card, adapterPosition ->
            if (selectedItemPosition == adapterPosition) {
                val oldPosition = selectedItemPosition
                selectedItemPosition = RecyclerView.NO_POSITION
                notifyItemChanged(oldPosition, oldPosition == selectedItemPosition)
                notifyItemChanged(selectedItemPosition, RecyclerView.NO_POSITION == selectedItemPosition)
                onCardSelected.invoke(null)
            } else {
                // Otherwise the selection moves: with row 2 selected and a tap on row 5, row 2
                // gets payload false, row 5 gets payload true, and the card at row 5 is reported.
                val oldPosition = selectedItemPosition
                selectedItemPosition = adapterPosition
                notifyItemChanged(oldPosition, oldPosition == selectedItemPosition)
                notifyItemChanged(adapterPosition, adapterPosition == selectedItemPosition)
                onCardSelected.invoke(card)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as CreditCardViewHolder
        val item = getItem(position) ?: return

        val allowMode = mode
        itemViewHolder.updateCardState(allowMode, selectedItemPosition == position)

        (itemViewHolder.binding.txtCity as TextView).text = item.pan
        (itemViewHolder.binding.imgCheck as ImageView).setImageResource(
            if (item.isVisa) R.drawable.ic_visa else R.drawable.ic_mastercard
        )

        // Holders are recycled, so Edit mode must clear any row listener left over from an earlier
        // bind.
        if (allowMode != CreditCardsShowMode.Edit) {
            setDebounceOnClickListener(itemViewHolder.binding.root) {
                // adapterPosition is read when the click happens, not at bind time, so rows that
                // shifted after binding report their current position.
                itemViewHolder.onCardSelected(item, itemViewHolder.adapterPosition)
            }
        } else {
            itemViewHolder.binding.root.setOnClickListener(null)
        }

        // This listener is set in every mode, but it only removes the card when the row was bound
        // in Edit mode.
        setDebounceOnClickListener(itemViewHolder.binding.divider as View) {
            if (allowMode == CreditCardsShowMode.Edit) {
                itemViewHolder.onCardRemoved(item)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val itemViewHolder = holder as CreditCardViewHolder

        // A Boolean payload carries only the new selection state of the item
        val payload = payloads.lastOrNull()
        // A Boolean payload leaves the text, logo and listeners as they were; any other payload
        // falls back to a full bind.
        if (payload is Boolean) {
            itemViewHolder.updateCardState(mode, payload)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
