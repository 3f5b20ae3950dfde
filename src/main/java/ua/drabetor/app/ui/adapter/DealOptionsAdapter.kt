/*
 * Shows each deal option as a row in a RecyclerView and tracks which single option is chosen. The
 * constructor flattens the options into one ordered list, giving the first option of each group
 * that group's title, and binding reads that list by position. A tap on a row calls setSelectedId,
 * which stores the id, redraws every row so the checked radio icon follows it, and passes the id
 * to the callback. Preview mode caps how many rows show.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.util.LongSparseArray
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import ua.drabetor.app.R
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.databinding.ItemProductOptionBinding
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.deal.DealGroup
import ua.drabetor.app.setVisibility

class DealOptionsAdapter(
        val context: Context,
        dealChildren: List<Deal>,
        dealGroups: List<DealGroup>,
        private val isPreviewList: Boolean,
        private val onOptionSelected: (couponId: Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds options in display order; adapter positions index straight into this list.
     */
    private var children: MutableList<Deal> = mutableListOf()
    /**
     * Maps option id to the header text shown above it, where an empty string means no header.
     */
    private var childrenWithTitles = LongSparseArray<String>()
    /**
     * Stores the radio icon last bound at each position; binding replaces the entry for that
     * position.
     */
    private var selectedStateMap = SparseArray<ImageView>()
    /**
     * Starts at -1, meaning no option is chosen; it changes only through setSelectedId.
     */
    var selectedId: Long = -1
        private set

    init {
        if (dealGroups.isEmpty()) {
            // Ungrouped options are ordered by their position field and get no header.
            dealChildren.sortedBy { it.position }.forEach {
                children.add(it)
                childrenWithTitles.put(it.id, "")
            }
        } else {
            // Options are grouped; only the first option of each group carries the group title
            dealGroups.sortedBy { it.position }.forEach { group ->
                dealChildren
                        .filter { group.subdealIds.contains(it.id) }
                        .sortedBy { it.discountPrice }
                        .forEachIndexed { index, deal ->
                            children.add(deal)
                            // Example: group "A" holds options with discountPrice 30 and 20, so
                            // the 20 one comes first with title "A" and the 30 one follows with
                            // "". Options listed in no group never reach children.
                            childrenWithTitles.put(deal.id, if (index == 0) group.title else "")
                        }
            }
        }

    }

    /**
     * Example: a preview with 5 options shows 2 rows, but a preview with 2 options also shows
     * both.
     */
    override fun getItemCount(): Int = if (children.size >= 3 && isPreviewList) 2 else children.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = (holder as DealOptionViewHolder)
        val option = children[position]
        val title = childrenWithTitles.get(option.id)
        item.binding.apply {
            // item_product_option binds as variant 0, whose shared fields hold these views.
            val radioSelected = radioSelected as ImageView
            val itemContainer = itemContainer as View
            val txtGroupTitle = txtGroupTitle as TextView
            val textOldPrice = textOldPrice as TextView
            val textPrice = textPrice as TextView
            val textName = textName as TextView
            val textBuyCount = textBuyCount as TextView
            selectedStateMap.put(position, radioSelected)
            itemContainer.setOnClickListener { setSelectedId(option.id) }
            // Both branches set the icon because a recycled row may still show the checked state
            // from another option.
            if (selectedId == option.id) {
                radioSelected.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_radio_button_checked_black_24dp))
                radioSelected.setColorFilter(
                        ContextCompat.getColor(context, DrabetorApplication.getProviderColor()))
            } else {
                selectedStateMap[position].setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unchecked_black_24dp))
                selectedStateMap[position].setColorFilter(
                        ContextCompat.getColor(context, DrabetorApplication.getProviderColor()))
            }
            txtGroupTitle.setVisibility(title.isNotEmpty())
            txtGroupTitle.text = title
            textOldPrice.text =                    holder.itemView.resources.getString(R.string.label_price_template).format(option.fullPrice)
            // OR-ing the strike-through flag keeps any other paint flags already set on the view.
            textOldPrice.paintFlags = textOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            textPrice.text = holder.itemView.resources.getString(R.string.label_price_template).format(option.price)
            textName.text = option.title
            // Invisible rather than gone, so the badge still keeps its space when the discount is
            // 0.
            discount.isInvisible = option.discountPercentage == 0
            discount.text = context.getString(R.string.label_discount_template).format(option.discountPercentage)

            // Rows with sales show the sold count, and rows with none show a first-buyer prompt.
            if (option.soldCouponsCount != 0) {
                textBuyCount.visibility = View.VISIBLE
                textBuyCount.text = context.getString(R.string.label_sold_num).format(option.soldCouponsCount)
            } else {
                textBuyCount.visibility = View.VISIBLE
                textBuyCount.text = holder.itemView.resources.getString(R.string.be_first_buyer)
            }

            // The old price is hidden only when the full price is exactly 0.
            textOldPrice.setVisibility(option.fullPrice != 0f)

            // Uses itemCount, not children.size, so in preview mode the second row is the one that
            // drops its separator.
            if (position == itemCount - 1) separator.setVisibility(false) else separator.setVisibility(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductOptionBinding.bind(LayoutInflater.from(context)
                .inflate(R.layout.item_product_option, parent, false))
        return DealOptionViewHolder(binding)
    }

    fun setSelectedId(selectedId: Long) {
        this.selectedId = selectedId
        // Redraws all rows because the previously checked row must be cleared, and its position is
        // not stored.
        notifyDataSetChanged()
        // The callback gets the id only if it matches a listed option, and -1 otherwise.
        onOptionSelected(children.find { it.id == this.selectedId }?.id ?: -1L)
    }

    inner class DealOptionViewHolder(val binding: ItemProductOptionBinding) : RecyclerView.ViewHolder(binding.root)

}
