/*
 * Creates rows for the recommendations list by inflating R.layout.item_recommendation, looking up
 * its required children and wrapping them in a ViewGameCardBinding for a RecommendationsViewHolder
 * that shares the adapter's Glide RequestManager.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewGameCardBinding
import ua.drabetor.app.ui.adapter.viewholder.RecommendationsViewHolder

class RecommendationsListAdapter(
    context: Context,
    private val requestManager: RequestManager
) : BaseListAdapter<Any, RecyclerView.ViewHolder>(context, requestManager) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recommendation, parent, false)
        val image = view.requireChildView<ImageView>(R.id.img_recommendation)
        val priceContainer = view.requireChildView<RelativeLayout>(R.id.price_container)
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        val root = view as RelativeLayout
        val oldPrice = view.requireChildView<TextView>(R.id.txt_old_price)
        val price = view.requireChildView<TextView>(R.id.txt_price)
        val percentage = view.requireChildView<TextView>(R.id.txt_rec_percentage)
        val title = view.requireChildView<TextView>(R.id.txt_rec_title)
        // The root fills both the first and the fourth constructor argument, next to the image and
        // the price container; the order must match the binding constructor's parameters.
        val binding = ViewGameCardBinding(root, image, priceContainer, root, oldPrice, price, percentage, title)
        return RecommendationsViewHolder(binding, requestManager)
    }

}
