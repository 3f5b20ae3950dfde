/*
 * Shows deals in a RecyclerView, one DealListViewHolder per row built from the product layout.
 * Each new holder gets the adapter's favourite listener, and binding passes the deal at that row's
 * position to the holder's setup.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.drabetor.app.R
import ua.drabetor.app.databinding.LayoutProductRedesignBinding
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.ui.adapter.viewholder.DealListViewHolder
import ua.drabetor.app.utils.OnFavouriteChangeListener

class TopDealsListAdapter(
    context: Context,
    val favouritesChangeListener: OnFavouriteChangeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row count and binding both read this list, so RecyclerView must be notified after it
     * changes.
     */
    var items : MutableList<Deal> = mutableListOf()
    var tempItems : MutableList<Deal> = mutableListOf()

    val PER_PAGE = 5
    var count = PER_PAGE

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DealListViewHolder.
        holder as DealListViewHolder

        holder.setup(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val holder = DealListViewHolder(LayoutProductRedesignBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.layout_product_redesign, parent, false)))
        holder.favouriteChangeChanged = favouritesChangeListener

        return holder
    }
}
