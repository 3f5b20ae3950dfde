/*
 * Shows part-payment methods where one row, chosen by position, is expanded as selected. Every
 * submitList selects the first row and reports through onSelectedItem the first method's first
 * month count, with dealPrice divided by that count, or null for an empty list. dealPrice and
 * isEnable are plain fields read at bind time, so changing them affects only rows bound
 * afterwards. Each row's spinner lists the method's month counts and recalculates through its
 * holder when the choice changes.
 */
package ua.drabetor.app.v2.presentation.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemPartPaymentBinding
import ua.drabetor.app.model.payment.PaymentMethod
import ua.drabetor.app.v2.presentation.purchase.model.SelectedPaymentMethod

class PurchasePartMethodsAdapter(
    private val onSelectedItem: (SelectedPaymentMethod?) -> Unit,
) : ListAdapter<PaymentMethod, RecyclerView.ViewHolder>(differ) {

    /**
     * This is the expanded row's position. It starts at 0, so the first row looks selected even
     * before autoSelectItem runs.
     */
    var selectedItemPosition: Int = 0
    var isEnable: Boolean = true
    var dealPrice: Float = 0f

    companion object {
        val differ = object : DiffUtil.ItemCallback<PaymentMethod>() {
            override fun areItemsTheSame(
                oldItem: PaymentMethod,
                newItem: PaymentMethod
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PaymentMethod,
                newItem: PaymentMethod
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Moves the selection to index 0 and notifies both the old and new positions, with a payload
     * telling whether each is now selected. For example, a previous position of 2 notifies (2,
     * false) and then (0, true). If the first method has a null or empty partMonths, nothing is
     * reported.
     */
    fun autoSelectItem() {
        if (itemCount == 0) return onSelectedItem(null)
        val index = 0
        val paymentMethod = getItem(index)
        val previousSelectedPosition = selectedItemPosition

        selectedItemPosition = index
        notifyItemChanged(previousSelectedPosition, previousSelectedPosition == selectedItemPosition)
        notifyItemChanged(index, index == selectedItemPosition)

        // Preselect the smallest number of parts for the first method
        paymentMethod.partMonths?.firstOrNull()?.let { part ->
            onSelectedItem(
                SelectedPaymentMethod(
                    paymentMethod,
                    dealPrice / part,
                    part
                )
            )
        }
    }

    /**
     * Every new list, including null, runs autoSelectItem again, so the first method becomes
     * selected.
     */
    override fun submitList(list: MutableList<PaymentMethod>?) {
        super.submitList(list)

        autoSelectItem()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemPartPaymentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The holder gets onSelectedItem so its own spinner changes can report a new selection.
        return PartPaymentHolder(view, onSelectedItem)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as PartPaymentHolder
        val dealPrice = dealPrice
        val paymentMethod = getItem(position)
        val isSelected = selectedItemPosition == position
        val isEnable = isEnable

        holder.disableEnableControls(isEnable, holder.binding.rootView)
        // The label uses the first and last entries, not a sorted min and max. For example, [3, 6,
        // 12] shows the range 3 to 12, and [6] shows the single count 6. A null partMonths gives
        // -1 for both ends, so the single-count string is shown with -1.
        holder.binding.partCounts.text = (paymentMethod.partMonths?.firstOrNull() ?: -1).let { min ->
            (paymentMethod.partMonths?.lastOrNull() ?: -1).let { max ->
                if (min == max) holder.itemView.resources.getString(
                    R.string.purchase_payment_part_min_max_parts, max
                ) else holder.itemView.resources.getString(
                    R.string.purchase_payment_part_min_max_parts_range, min, max
                )
            }
        }
        holder.binding.creditInfo.isVisible = isSelected
        holder.binding.amount.text = holder.getPriceText(dealPrice)
        holder.binding.partCount.setItems(
            paymentMethod.partMonths?.map { it.toString() }.orEmpty()
        )
        // The spinner is reset to its first entry on every bind, and calculateParts below uses
        // that same first count. A count the user picked earlier is lost when the row is rebound.
        holder.binding.partCount.getSpinnerAdapter<String>().notifyItemSelected(0)
        holder.calculateParts(paymentMethod, dealPrice, paymentMethod.partMonths?.getOrNull(0), isEnable)
        // The listener captures the dealPrice and isEnable from this bind. The chosen label is
        // parsed back to a number with toInt.
        holder.binding.partCount.setOnSpinnerItemSelectedListener { oldIndex: Int, oldItem: String?, newIndex: Int, newItem: String? ->
            holder.calculateParts(paymentMethod, dealPrice, newItem?.toInt(), isEnable)
        }
    }
}
