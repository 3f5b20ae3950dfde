/*
 * A RecyclerView adapter behind a PowerSpinnerView. It keeps its own copy of the items, tracks the
 * selected index and reports selections to the spinner view and to an optional listener.
 */
package ua.drabetor.app.v2.presentation.base

import androidx.recyclerview.widget.RecyclerView
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView
import ua.drabetor.app.model.refund.RefundMethod

abstract class BasePowerSpinnerAdapter<T, VH: RecyclerView.ViewHolder>(private val powerSpinnerView: PowerSpinnerView) :
    RecyclerView.Adapter<VH>(), PowerSpinnerInterface<T> {

    override val spinnerView = powerSpinnerView
    override var index = powerSpinnerView.selectedIndex
    private val items = mutableListOf<T>()
    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<T>? = null


    override fun getItemCount(): Int = items.size

    override fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Ignores -1. Otherwise it shows the item's RefundMethod title, or empty text when the index
     * is out of range. The listener is called only for in-range indices, and gets a null old item
     * when the previous index was out of range.
     */
    override fun notifyItemSelected(index: Int) {
        if (index == -1) {
            return
        }
        val oldIndex = this.index
        this.index = index
        this.spinnerView.notifyItemSelected(index, (this.items.getOrNull(index) as RefundMethod?)?.title ?: "")
        if (index in this.items.indices) this.onSpinnerItemSelectedListener?.onItemSelected(oldIndex, this.items.getOrNull(oldIndex), index, this.items[index])
    }
}
