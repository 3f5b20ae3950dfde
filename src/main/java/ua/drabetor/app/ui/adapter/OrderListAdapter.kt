/*
 * Builds view bindings by hand for list rows. requireChildView looks up each required child of an
 * inflated layout and throws when one is missing. OrderListAdapter uses it to assemble an
 * ItemCommentBinding for every new Order row, then hands that binding to an OrderViewHolder
 * together with the Glide RequestManager it also gives its base adapter.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import androidx.viewbinding.ViewBindings
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemCommentBinding
import ua.drabetor.app.ui.adapter.viewholder.OrderViewHolder
import ua.drabetor.app.model.order.Order

/** Finds a required child of an inflated item layout, failing the same way generated view bindings do. */
@Suppress("UNCHECKED_CAST")
internal fun <T : View> View.requireChildView(id: Int): T {
    // ViewBindings.findChildViewById searches the whole hierarchy under this view, so nested
    // children are found as well as direct ones.
    val child: View? = ViewBindings.findChildViewById(this, id)
    // A null lookup result becomes a NullPointerException whose message names the missing ID's
    // resource, so a layout that lacks any required child fails as soon as the row is created.
    return child as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

class OrderListAdapter(context: Context, private val requestManager: RequestManager) :
    BaseListAdapter<Order, RecyclerView.ViewHolder>(context, requestManager) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // parent is passed only so the layout params resolve.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_coupon_unpaid, parent, false)
        // The layout root must be a CardView, or this cast throws; that same root fills the first
        // two binding arguments.
        val root = view as CardView
        val binding = ItemCommentBinding(
            root,
            root,
            view.requireChildView<LinearLayout>(R.id.containerCode),
            view.requireChildView<RelativeLayout>(R.id.containerInfo),
            view.requireChildView<RelativeLayout>(R.id.containerLoaded),
            view.requireChildView<RelativeLayout>(R.id.containerPercent),
            view.requireChildView<LinearLayout>(R.id.containerUsed),
            view.requireChildView<ImageView>(R.id.imageProduct),
            view.requireChildView<ImageView>(R.id.placeHolder),
            view.requireChildView<Switch>(R.id.switchUsed),
            view.requireChildView<TextView>(R.id.textCode),
            view.requireChildView<TextView>(R.id.textCodeLabel),
            view.requireChildView<TextView>(R.id.textName),
            view.requireChildView<TextView>(R.id.textPercent),
            view.requireChildView<TextView>(R.id.textUnpaid),
            view.requireChildView<View>(R.id.viewSeparatorEndDate),
            view.requireChildView<View>(R.id.viewSeparatorSold)
        )
        return OrderViewHolder(binding, requestManager)
    }

}
