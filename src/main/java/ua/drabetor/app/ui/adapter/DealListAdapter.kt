/*
 * Feeds a RecyclerView with deal rows, optionally preceded by one row of category chips. The
 * header is shown only while shouldShowCategories is true and categoriesForHeader is non-null, and
 * every position calculation here shifts deal indices by one in that case. View type 0 builds the
 * header; the other two types come from isAlternativeView and apply to every deal row. Normal rows
 * are bound by DealListViewHolder.setup, while alternative rows are filled in directly by this
 * adapter. In a favourites list, each deal holder gets a callback that removes the deal from items
 * and animates the removal.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemDealAddressBinding
import ua.drabetor.app.databinding.LayoutProductRedesignBinding
import ua.drabetor.app.databinding.ViewCategoriesChipsBinding
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.adapter.viewholder.CategoriesHeaderViewHolder
import ua.drabetor.app.ui.adapter.viewholder.DealListAlternativeViewHolder
import ua.drabetor.app.ui.adapter.viewholder.DealListViewHolder
import ua.drabetor.app.utils.OnFavouriteChangeListener
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView

class DealListAdapter (
    private val context: Context,
    deals: List<Deal> = mutableListOf(),
    private var isAlternativeView: Boolean = false,
    private val favouritesChangeListener: OnFavouriteChangeListener,
    var isFavouriteList: Boolean = false,
    var shouldShowCategories: Boolean = true
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Always starts empty; deals are added through addItems
    val items: MutableList<Deal> = mutableListOf()

    /**
     * Data for the header row; setting it to null removes the header from both the count and the
     * position mapping.
     */
    var categoriesForHeader: List<Category>? = null
    /**
     * Must be assigned before a header row is bound, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var onCategoryClicked: (Category) -> Unit

    /**
     * Appends to the current deals rather than replacing them, so call clearItems first to show a
     * fresh list; the whole list is redrawn afterwards.
     */
    fun addItems(items: List<Deal>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clearItems() {
        this.items.clear()
        notifyDataSetChanged()
    }

    /**
     * Counts deals only, unlike getItemCount, which adds the header row.
     */
    fun getDealsCount(): Int = items.size

    /**
     * For example, 5 deals with the header shown give 6 rows.
     */
    override fun getItemCount(): Int {
        return if (shouldShowCategories && categoriesForHeader != null) items.size + 1
            else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 matches neither list constant, so onCreateViewHolder builds the header in its
        // else branch.
        return if (shouldShowCategories && categoriesForHeader != null && position == 0) 0
        else if (isAlternativeView) LIST_TYPE_ALTERNATIVE else LIST_TYPE_NORMAL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Maps an adapter position to an index in items; with the header shown, position 1 reads
        // items[0]. The header row gets -1 here, but its branch never reads pos.
        val pos = if (categoriesForHeader != null && shouldShowCategories) position - 1 else position
        when (holder) {
            is DealListViewHolder -> {
                // The lambda captures the deal and looks up its index only when it is removed, so
                // earlier removals do not leave it pointing at the wrong row.
                if (isFavouriteList) {
                    // The removal index is taken from items, not from the adapter position, so
                    // with the header shown it is shifted by one to match the row on
                    // screen.
                    holder.onFavouriteRemoved = { deal ->
                        val index = items.indexOf(deal)
                        items.removeAt(index)
                        notifyItemRemoved(if (categoriesForHeader != null && shouldShowCategories) index + 1 else index)
                    }
                }

                // Normal rows leave all view binding to the holder.
                holder.setup(items[pos])
            }
            is DealListAlternativeViewHolder -> {
                // Same removal callback as for the normal holder.
                if (isFavouriteList) {
                    holder.onFavouriteRemoved = { deal ->
                        val index = items.indexOf(deal)
                        items.removeAt(index)
                        notifyItemRemoved(if (categoriesForHeader != null && shouldShowCategories) index + 1 else index)
                    }
                }

                holder.binding.apply {
                    // layout_product_redesign_alternative binds as kind 1, whose shared fields
                    // hold these views.
                    val barrierTopSection = barrierTopSection as ImageView
                    val rootView = rootView as CardView
                    val phone = phone as TextView
                    val distance = distance as TextView
                    val station = station as TextView
                    val groupPhones = groupPhones as TextView
                    val barrierAddress = barrierAddress as ImageView
                    val deal = items[pos]
                    // Shows only the first of the deal's pictures.
                    Glide.with(barrierTopSection)
                        .load(deal.pictures.first().getPath())
                        .fitCenter()
                        .into(barrierTopSection)

                    address?.setVisibility(!deal.isActive())
                    // A saturation of 1 keeps the image in full colour, and 0 renders it in
                    // greyscale for an inactive deal.
                    val isActive = if (deal.isActive()) 1f else 0f

                    barrierTopSection.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply {
                        setSaturation(isActive)
                    })

                    rootView.setOnClickListener { holder.showCouponDetails(deal) }

                    // A non-zero minChildCouponPrice takes precedence and switches the label to
                    // the "from" template; for example, a price of 200 with a minChildCouponPrice
                    // of 150 shows 150 in the "from" format.
                    val price = if (deal.minChildCouponPrice == 0f) deal.price
                        else deal.minChildCouponPrice

                    // A resulting price of zero shows the free label instead of a formatted
                    // amount.
                    if (price != 0f) {
                        phone.setVisibility(true)
                        phone.text = String.format(
                            holder.itemView.context.getString(
                                if (deal.minChildCouponPrice != 0f)
                                    R.string.label_price_from_template_double
                                else R.string.label_price_template_double
                            ), price)
                    } else {
                        Log.i("dealViewHolder", "initPrice: price = $price")
                        phone.setVisibility(true)
                        (holder.binding.phone as TextView).text = holder.itemView.context.getString(R.string.free)
                    }

                    // The full price is shown struck through as the pre-discount price, and a zero
                    // value hides it.
                    if(deal.fullPrice == 0f) {
                        distance.setVisibility(false)
                    } else {
                        distance.setVisibility(true)
                        distance.text = String.format(holder.itemView.context.getString(R.string.label_price_template_double), deal.fullPrice)
                        // OR-ing the flag keeps the paint flags the view already has.
                        distance.paintFlags = (distance.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                    }

                    // A discount of zero percent hides the discount label.
                    if(deal.discountPercentage == 0) {
                        station.setVisibility(false)
                    } else {
                        station.setVisibility(true)
                        station.text = String.format(holder.itemView.context.getString(R.string.label_discount_template), deal.discountPercentage)
                    }
                    routeTitle.text = if(deal.shortTitle.isNotEmpty()) deal.shortTitle else deal.title
                    // Address precedence: addressWithCities first, then nearestAddress, then the
                    // plain address as the last fallback.
                    if(!deal.addressWithCities.isNullOrEmpty()) {
                        groupPhones.text = deal.addressWithCities
                    } else if (deal.nearestAddress.isNullOrEmpty()) {
                        groupPhones.text = deal.address
                    } else {
                        groupPhones.text = deal.nearestAddress
                    }
                    holder.setupFavouriteIcon(deal)
                    
                    barrierAddress.setOnClickListener { holder.showRoute(deal) }
                }
            }
            is CategoriesHeaderViewHolder -> {
                // The !! depends on getItemViewType returning the header type only while
                // categoriesForHeader is non-null.
                holder.bind(categoriesForHeader!!, onCategoryClicked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two list constants, including the header's 0, produces the
        // category header.
        return when (viewType) {
            LIST_TYPE_NORMAL -> {
                val view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.layout_product_redesign, parent, false)
                // The layout is inflated first and then bound, rather than inflated through the
                // binding class.
                val binding: LayoutProductRedesignBinding = LayoutProductRedesignBinding.bind(view)
                DealListViewHolder(binding).apply {
                    favouriteChangeChanged = favouritesChangeListener
                }
            }
            LIST_TYPE_ALTERNATIVE -> {
                val view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.layout_product_redesign_alternative, parent, false)
                // The alternative layout is bound with ItemDealAddressBinding, and
                // onBindViewHolder casts that binding's fields to concrete views.
                val binding = ItemDealAddressBinding.bind(view)
                DealListAlternativeViewHolder(binding).apply {
                    favouriteChangeChanged = favouritesChangeListener
                }
            }
            else -> CategoriesHeaderViewHolder(
                ViewCategoriesChipsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Both constants differ from 0, which keeps the header's view type distinct from deal rows.
     */
    companion object {
        private const val LIST_TYPE_NORMAL = 1
        private const val LIST_TYPE_ALTERNATIVE = 2
    }
}
