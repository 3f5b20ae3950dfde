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
import androidx.navigation.ui.`NavigationUI$$ExternalSyntheticLambda0`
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
import ua.drabetor.app.ui.adapter.viewholder.DealMapViewHolderSetupDistanceComparator

/**
 * Binds deal cards; with a null userLocation the distance views keep whatever state the recycled
 * holder last had.
 */
class DealPagerAdapter(
    private val context: Context,
    private var userLocation: LatLng?,
    private val requestManager: RequestManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<Deal>()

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
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes onCreateViewHolder is the only source of holders; any other holder type
        // throws ClassCastException here.
        val dealViewHolder = holder as DealMapViewHolder
        val deal = items[position]
        val location = userLocation

        // first() throws NoSuchElementException when a deal has no pictures.
        requestManager
            .load(deal.pictures.first().getPath())
            .fitCenter()
            .into(dealViewHolder.binding.rlPkContainer)

        // show finished deals in grayscale
        if (deal.finishAtMillis < System.currentTimeMillis()) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0F)
            dealViewHolder.binding.rlPkContainer.colorFilter = ColorMatrixColorFilter(matrix)
        }

        dealViewHolder.binding.rootView.setOnClickListener(
            `NavigationUI$$ExternalSyntheticLambda0`(dealViewHolder, deal)
        )
        // initialize price
        var price = deal.minChildCouponPrice
        if (deal.minChildCouponPrice == 0F) {
            price = deal.price
        }
        // Both branches show the price view; a final price of 0 is shown as the free label instead
        // of a number.
        if (price != 0F) {
            dealViewHolder.binding.progressSd.setVisibility(true)
            dealViewHolder.binding.progressSd.text = String.format(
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
            dealViewHolder.binding.progressSd.setVisibility(true)
            dealViewHolder.binding.progressSd.text =
                dealViewHolder.itemView.context.getString(R.string.free)
        }
        //initialize fullPrice
        val fullPrice = deal.fullPrice
        if (fullPrice == 0F) {
            dealViewHolder.binding.profileDetailViewSd.setVisibility(false)
        } else {
            dealViewHolder.binding.profileDetailViewSd.setVisibility(true)
            dealViewHolder.binding.profileDetailViewSd.text = String.format(
                dealViewHolder.itemView.context.getString(R.string.label_price_template_double),
                fullPrice
            )
            // The strike-through flag is OR-ed in and never removed; it persists on a recycled
            // view even while it is hidden.
            dealViewHolder.binding.profileDetailViewSd.paintFlags =
                dealViewHolder.binding.profileDetailViewSd.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // A discount of 0 hides the percent view; any other value, negative included, is formatted
        // into it.
        when (deal.discountPercentage) {
            0 -> {
                dealViewHolder.binding.progressPk.setVisibility(false)
            }
            else -> {
                dealViewHolder.binding.progressPk.setVisibility(true)
                dealViewHolder.binding.progressPk.text = String.format(
                    dealViewHolder.itemView.context
                        .getString(R.string.label_discount_template),
                    deal.discountPercentage
                )
            }
        }
        dealViewHolder.binding.txtGoToSd.text =
            if (deal.shortTitle.isNotEmpty()) deal.shortTitle else deal.title
        if (location != null) {
            // Sorting all addresses to take the nearest is O(n log n); an empty address list
            // yields null and hides the distance views.
            val address = deal.addresses
                .sortedWith(DealMapViewHolderSetupDistanceComparator(location))
                .firstOrNull()
            if (address != null) {
                val distance = LatLng(address.latitude, address.longitude).getDistance(location)
                // Above 1 in magnitude the value is shown in kilometres; otherwise it is scaled to
                // whole metres, e.g. 0.4567 becomes 456 (truncated, not rounded).
                if (abs(distance) > 1) {
                    dealViewHolder.binding.txtGoToPk.text = String.format(
                        dealViewHolder.itemView.context.resources
                            .getString(R.string.label_distance_from_template_kilometers),
                        distance
                    )
                } else {
                    dealViewHolder.binding.txtGoToPk.text = String.format(
                        dealViewHolder.itemView.context.resources
                            .getString(R.string.label_distance_from_template_meters),
                        (distance * 1000).toInt()
                    )
                }
                dealViewHolder.binding.txtGoToPk.setVisibility(true)
                dealViewHolder.binding.imgLogoSd.setVisibility(true)
            } else {
                dealViewHolder.binding.txtGoToPk.setVisibility(false)
                dealViewHolder.binding.imgLogoSd.setVisibility(false)
            }
        }
    }
}
