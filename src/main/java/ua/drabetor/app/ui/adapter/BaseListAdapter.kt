package ua.drabetor.app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ua.drabetor.app.ui.adapter.viewholder.BaseViewHolder

/**
 * List adapter over one shared, growing list of items: subclasses build the holders, which must be
 * BaseViewHolders of the item type, and this class binds them with the RequestManager.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(
    protected val context: Context,
    private val requestManager: RequestManager
) : RecyclerView.Adapter<VH>() {

    val items: MutableList<T> = ArrayList()

    /** Number of items held, the same as itemCount. */
    val dataCount: Int
        get() = items.size

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        (holder as BaseViewHolder<T>).setup(items[position], requestManager)
    }

    /** Appends the items after those already shown. */
    fun addItems(newItems: List<T>) {
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    /** Appends one loaded page. */
    fun addData(data: List<T>) = addItems(data)

    /** Replaces every item, e.g. with an empty list before reloading from the first page. */
    fun setData(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * The failed page load. These lists have no footer row, so nothing changes here; the screen
     * shows the error itself.
     */
    fun setLastFooterException() {
    }
}
