/*
 * Creates rows for the recent-deal list. Each new row inflates R.layout.item_last_viewved,
 * collects its seven required children and wraps them, with the root, in a ViewGameCardBinding
 * that is passed to a RecentDealViewHolder.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewGameCardBinding
import ua.drabetor.app.ui.adapter.viewholder.RecentDealViewHolder

class RecentDealListAdapter(context: Context, private val requestManager: RequestManager) :
    BaseListAdapter<Any, RecyclerView.ViewHolder>(context, requestManager) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_last_viewved, parent, false)
        // Each lookup throws a NullPointerException naming the ID if the layout lacks that child,
        // so a broken layout fails when the row is created rather than when it is bound.
        val dealFinished = view.requireChildView<TextView>(R.id.deal_finished)
        val oldPrice = view.requireChildView<TextView>(R.id.latestDealOldPrice)
        val percent = view.requireChildView<TextView>(R.id.latestDealPercent)
        val picture = view.requireChildView<ImageView>(R.id.latestDealPic)
        val price = view.requireChildView<TextView>(R.id.latestDealPrice)
        val title = view.requireChildView<TextView>(R.id.latestDealTitle)
        val percentBackground = view.requireChildView<LinearLayout>(R.id.percentBck)
        // The root must be a CardView for this cast to succeed, and the arguments must follow the
        // binding constructor's order, root first.
        val binding = ViewGameCardBinding(
            view as CardView, dealFinished, oldPrice, percent, picture, price, title, percentBackground
        )
        return RecentDealViewHolder(binding, requestManager)
    }
}
