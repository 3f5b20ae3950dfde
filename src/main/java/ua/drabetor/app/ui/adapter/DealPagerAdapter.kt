/*
 * Shows deals as cards in a RecyclerView: each card is inflated from the searched-product layout,
 * its child views are checked and wrapped in a DealMapViewHolder, and binding fills them from the
 * deal at that position in items. Binding loads the first picture through the Glide
 * RequestManager, greys it out for finished deals, picks the price, old price, discount and title
 * text, and, when a user location was given, labels the distance to the first address after
 * sorting. Callers fill items directly. A tap on a card records the pick with the analytics
 * tracker and opens the deal's detail screen.
 */
package ua.drabetor.app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.gms.maps.model.LatLng
import androidx.viewbinding.ViewBindings
import kotlin.math.abs
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewProfileHeaderBinding
import ua.drabetor.app.getDistance
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.adapter.viewholder.DealMapViewHolder
import ua.drabetor.app.ui.adapter.viewholder.DealDistanceComparator
import android.content.Intent
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.ui.activity.DealDetailActivity
import ua.drabetor.app.utils.AnalyticsTrackers

class DealPagerAdapter(
    private val context: Context,
    private var userLocation: LatLng?,
    private val requestManager: RequestManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by position in binding and counting; the adapter raises no change
     * notifications itself, so code that fills it must.
     */
    val items = ArrayList<Deal>()

    /**
     * Only one view type exists, so viewType is ignored; the root of the inflated layout must be a
     * CardView or the cast further down throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.layout_searched_product_card,
                parent,
                false
            )
        // Look up the card's child views; the id of the first missing one is reported
        val missingId: Int = run {
            val iconPercent: ImageView = ViewBindings.findChildViewById(view, R.id.iconPercent)
                ?: return@run R.id.iconPercent
            val imageDistance: ImageView = ViewBindings.findChildViewById(view, R.id.imageDistance)
                ?: return@run R.id.imageDistance
            val imageProduct: ImageView = ViewBindings.findChildViewById(view, R.id.imageProduct)
                ?: return@run R.id.imageProduct
            val progressBackground: ImageView =
                ViewBindings.findChildViewById(view, R.id.progressBackground)
                    ?: return@run R.id.progressBackground
            val selectableProductBackground: View =
                ViewBindings.findChildViewById(view, R.id.selectable_product_background)
                    ?: return@run R.id.selectable_product_background
            val textDistance: TextView = ViewBindings.findChildViewById(view, R.id.textDistance)
                ?: return@run R.id.textDistance
            val textName: TextView = ViewBindings.findChildViewById(view, R.id.textName)
                ?: return@run R.id.textName
            val textOldPrice: TextView = ViewBindings.findChildViewById(view, R.id.textOldPrice)
                ?: return@run R.id.textOldPrice
            val textPercent: TextView = ViewBindings.findChildViewById(view, R.id.textPercent)
                ?: return@run R.id.textPercent
            val textPrice: TextView = ViewBindings.findChildViewById(view, R.id.textPrice)
                ?: return@run R.id.textPrice
            // This return leaves onCreateViewHolder itself, not just run, so the holder is handed
            // back once every lookup succeeds; each return@run instead ends the block with the
            // missing view's id.
            return DealMapViewHolder(
                ViewProfileHeaderBinding(
                    view as CardView,
                    iconPercent,
                    imageDistance,
                    imageProduct,
                    progressBackground,
                    selectableProductBackground,
                    textDistance,
                    textName,
                    textOldPrice,
                    textPercent,
                    textPrice
                )
            )
        }
        // Reached only when a lookup failed; getResourceName turns that id into its resource name
        // for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DealMapViewHolder.
        val dealViewHolder = holder as DealMapViewHolder
        val deal = items[position]
        val location = userLocation

        // pictures must not be empty, since first() throws NoSuchElementException on an empty
        // list; fitCenter scales the image to fit inside the view.
        requestManager
            .load(deal.pictures.first().getPath())
            .fitCenter()
            .into(dealViewHolder.binding.rlPkContainer as ImageView)

        // show finished deals in grayscale
        if (deal.finishAtMillis < System.currentTimeMillis()) {
            // A saturation of 0 turns every colour into its grey value; holders are reused for
            // other positions, so the else branch must clear a filter left over from an earlier
            // finished deal.
            val matrix = ColorMatrix()
            matrix.setSaturation(0F)
            (dealViewHolder.binding.rlPkContainer as ImageView).colorFilter = ColorMatrixColorFilter(matrix)
        } else {
            (dealViewHolder.binding.rlPkContainer as ImageView).clearColorFilter()
        }

        // A card opens the deal's detail screen and reports the pick.
        (dealViewHolder.binding.rootView as CardView).setOnClickListener { view ->
            val kodein by closestKodein(view.context)
            // Kodein and the tracker are resolved from the tapped view's context on each tap;
            // every bind sets a new listener, so the deal reported is always the one bound last to
            // this card.
            val analytics: AnalyticsTrackers by kodein.instance()
            analytics.dealSelected(deal)
            // The detail screen receives only the deal id, under the "dealId" extra.
            view.context.startActivity(Intent(view.context, DealDetailActivity::class.java).putExtra("dealId", deal.id))
        }
        // initialize price
        var price = deal.minChildCouponPrice
        // The child coupon price is used unless it is 0, then the deal's own price: coupon 80
        // shows 80 with the "from" template, coupon 0 and price 120 shows 120 with the plain
        // template, and both 0 falls through to the free label.
        if (deal.minChildCouponPrice == 0F) {
            price = deal.price
        }
        // Zero here means both prices were zero.
        if (price != 0F) {
            (dealViewHolder.binding.progressSd as TextView).setVisibility(true)
            (dealViewHolder.binding.progressSd as TextView).text = String.format(
                dealViewHolder.itemView.context.getString(
                    if (deal.minChildCouponPrice == 0F) {
                        R.string.label_price_template_double
                    } else {
                        R.string.label_price_from_template_double
                    }
                ), price
            )
        } else {
            Log.i("dealViewHolder", "initPrice: price = $price")
            (dealViewHolder.binding.progressSd as TextView).setVisibility(true)
            (dealViewHolder.binding.progressSd as TextView).text =
                dealViewHolder.itemView.context.getString(R.string.free)
        }
        //initialize fullPrice
        val fullPrice = deal.fullPrice
        // A zero full price hides the old-price label; otherwise it is shown struck through, and
        // since the flag is ORed in, repeated binds keep it set.
        if (fullPrice == 0F) {
            (dealViewHolder.binding.profileDetailViewSd as TextView).setVisibility(false)
        } else {
            (dealViewHolder.binding.profileDetailViewSd as TextView).setVisibility(true)
            (dealViewHolder.binding.profileDetailViewSd as TextView).text = String.format(
                dealViewHolder.itemView.context.getString(R.string.label_price_template_double),
                fullPrice
            )
            (dealViewHolder.binding.profileDetailViewSd as TextView).paintFlags =
                (dealViewHolder.binding.profileDetailViewSd as TextView).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // A discount of 0 hides the percentage badge; any other value, negative included, is shown
        // through the discount template.
        when (deal.discountPercentage) {
            0 -> {
                (dealViewHolder.binding.progressPk as TextView).setVisibility(false)
            }
            else -> {
                (dealViewHolder.binding.progressPk as TextView).setVisibility(true)
                (dealViewHolder.binding.progressPk as TextView).text = String.format(
                    dealViewHolder.itemView.context
                        .getString(R.string.label_discount_template),
                    deal.discountPercentage
                )
            }
        }
        (dealViewHolder.binding.txtGoToSd as TextView).text =
            if (deal.shortTitle.isNotEmpty()) deal.shortTitle else deal.title
        // Without a user location the distance views are neither filled nor hidden in this bind.
        if (location != null) {
            val address = deal.addresses
                .sortedWith(DealDistanceComparator(location))
                .firstOrNull()
            // A deal with no addresses hides both the distance text and the view shown beside it.
            if (address != null) {
                // Latitude and longitude are widened to Double because LatLng takes doubles.
                val distance = LatLng(address.latitude.toDouble(), address.longitude.toDouble()).getDistance(location)
                // The value is read as kilometres: 3.5 uses the kilometre template, 0.42 becomes
                // 420 with the metre template, and exactly 1 goes to metres as 1000.
                if (abs(distance) > 1) {
                    (dealViewHolder.binding.txtGoToPk as TextView).text = String.format(
                        dealViewHolder.itemView.context.resources
                            .getString(R.string.label_distance_from_template_kilometers),
                        distance
                    )
                } else {
                    (dealViewHolder.binding.txtGoToPk as TextView).text = String.format(
                        dealViewHolder.itemView.context.resources
                            .getString(R.string.label_distance_from_template_meters),
                        (distance * 1000).toInt()
                    )
                }
                (dealViewHolder.binding.txtGoToPk as TextView).setVisibility(true)
                (dealViewHolder.binding.imgLogoSd as View).setVisibility(true)
            } else {
                (dealViewHolder.binding.txtGoToPk as TextView).setVisibility(false)
                (dealViewHolder.binding.imgLogoSd as View).setVisibility(false)
            }
        }
    }
}
