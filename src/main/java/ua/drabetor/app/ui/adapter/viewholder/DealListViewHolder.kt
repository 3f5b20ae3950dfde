/*
 * Binds one Deal into a product card in a RecyclerView list. setup fills the image, price, old
 * price, discount, title, sold count, place and badges from the deal, and greys the image out for
 * an inactive deal. It also re-attaches the card and favourite-icon click listeners, then calls
 * setupFavouriteIcon, which reports non-favourite deals through onFavouriteRemoved. Dependencies
 * come from Kodein through the root view's context, and the favourite button's bubble animation
 * gets a damped-bounce interpolator once per holder.
 */
package ua.drabetor.app.ui.adapter.viewholder

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.kodein.di.Kodein
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemBadgeBinding
import ua.drabetor.app.databinding.LayoutProductRedesignBinding
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.ui.activity.DealDetailClickListener
import ua.drabetor.app.ui.views.deal.DealHeaderClickListener
import ua.drabetor.app.setVisibility
import ua.drabetor.app.utils.OnFavouriteChangeListener
import ua.drabetor.app.utils.Prefs

class DealListViewHolder(val binding: LayoutProductRedesignBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Kodein is resolved lazily from the root view's context, and prefs is fetched from it only on
     * first access.
     */
    private val kodein: Kodein by kodein(binding.root.context)

    internal var onFavouriteRemoved: ((deal: Deal) -> Unit)? = null
    internal val prefs: Prefs by kodein.instance()

    internal val favAnimation = AnimationUtils.loadAnimation(itemView.context, R.anim.bubble_button_anim)
    var favouriteChangeChanged: OnFavouriteChangeListener? = null

    /**
     * Tracing the curve 1 - e^(-x/0.1)·cos(30x): f(0) = 0 and f(1) = 1 - e^-10·cos30 ≈ 1, so the
     * motion starts at rest and settles on its end value, while the 30 sets how fast it wobbles.
     */
    companion object {
        // Damped oscillation that gives the favourite button its bounce
        val interpolator: Interpolator = Interpolator { input ->
            val x = input.toDouble()
            (-1 * Math.pow(Math.E, -x / 0.1) * Math.cos(30 * x) + 1).toFloat()
        }
    }

    /**
     * Set once per holder, so every play of favAnimation from this holder uses the bounce curve.
     */
    init {
        favAnimation.interpolator = interpolator
    }

    fun setup(deal: Deal) {
        // first() needs at least one picture and throws on an empty collection.
        Glide.with(binding.imageProduct).load(deal.pictures.first().getPath()).fitCenter().into(binding.imageProduct)
        binding.dealFinished?.setVisibility(!deal.isActive())
        // Saturation 1 keeps the colours and 0 makes the image greyscale, so a deal that is no
        // longer active shows in grey.
        val opacity = if (deal.isActive()) 1F else 0F
        binding.imageProduct.colorFilter = ColorMatrixColorFilter(
            ColorMatrix().apply {
                setSaturation(opacity)
            }
        )
        // Listeners are set again on every bind, so a recycled card acts on the deal it now shows.
        binding.root.setOnClickListener(DealDetailClickListener(this, deal))
        // The child coupon minimum wins when it is nonzero: with minChildCouponPrice 0 and price
        // 120, the plain template shows 120; with minChildCouponPrice 80, the "from" template
        // shows 80.
        val priceToShow = if (deal.minChildCouponPrice != 0F) deal.minChildCouponPrice else deal.price

        // When both prices are zero, the price view still shows, carrying the free label.
        if (priceToShow != 0F) {
            binding.textPrice.setVisibility(true)
            val format =
                if (deal.minChildCouponPrice != 0F) R.string.label_price_from_template_double else R.string.label_price_template_double
            binding.textPrice.text = String.format(itemView.context.getString(format), priceToShow)
        } else {
            Log.i("dealViewHolder", "initPrice: price = $priceToShow")
            binding.textPrice.setVisibility(true)
            binding.textPrice.text = itemView.context.getString(R.string.free)
        }


        val oldPrice = deal.fullPrice
        if (oldPrice == 0F) {
            binding.textOldPrice.setVisibility(false)
        } else {
            binding.textOldPrice.setVisibility(true)
            binding.textOldPrice.text =
                String.format(itemView.context.getString(R.string.label_price_template_double), oldPrice)
            // The strike-through is OR-ed in, so the other paint flags are kept.
            binding.textOldPrice.paintFlags = binding.textOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // A zero discount hides both the percent text and its background.
        if (deal.discountPercentage == 0) {
            binding.textPercent.setVisibility(false)
            binding.percentBck.setVisibility(false)
        } else {
            binding.textPercent.setVisibility(true)
            binding.percentBck.setVisibility(true)
            binding.textPercent.text =
                String.format(itemView.context.getString(R.string.label_discount_template), deal.discountPercentage)
        }

        binding.textName.text = if (deal.shortTitle.isNotEmpty()) deal.shortTitle else deal.title

        // With no sales, the buy label changes to the buy-first text and the count is hidden.
        if (deal.soldCouponsCount != 0) {
            binding.textBuy.text = itemView.context.getString(R.string.label_sold)
            binding.textSold.setVisibility(true)
            binding.textSold.text =
                String.format(itemView.context.getString(R.string.label_number_template), deal.soldCouponsCount)
        } else {
            binding.textSold.setVisibility(false)
            binding.textBuy.text = itemView.context.getString(R.string.buy_first)
        }

        when {
            // The first non-empty source wins: addressWithCities, then nearestAddress, then
            // address.
            !deal.addressWithCities.isNullOrEmpty() -> binding.textPlace.text = deal.addressWithCities
            !deal.nearestAddress.isNullOrEmpty() -> binding.textPlace.text = deal.nearestAddress
            else -> binding.textPlace.text = deal.address
        }

        setupFavouriteIcon(deal)

        binding.iconFavorite.setOnClickListener(
            DealHeaderClickListener(
                this,
                deal
            )
        )

        // Containers are cleared on every bind, so a recycled card keeps no badges of the deal it
        // showed before.
        binding.containerBottomBadges.removeAllViews()
        binding.containerTopBadges.removeAllViews()
        if (!deal.badges.isNullOrEmpty()) {
            deal.badges.forEach { dealBadge ->
                val badgeView =
                    LayoutInflater.from(binding.root.context).inflate(R.layout.item_badge, null, false)
                val badgeTxt = ItemBadgeBinding.bind(badgeView).badgeTxt
                badgeTxt.text = dealBadge.content
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse, and a null colour leaves the layout's default.
                dealBadge.text_color?.let { badgeTxt.setTextColor(Color.parseColor(it)) }
                dealBadge.backgroundColor?.let { badgeTxt.setBackgroundColor(Color.parseColor(it)) }
                // Badges flagged advertisment go to the bottom container and all others go to the
                // top one.
                if (dealBadge.advertisment) binding.containerBottomBadges.addView(badgeView) else binding.containerTopBadges.addView(
                    badgeView
                )
            }
        }
    }

    /**
     * Picks the icon from deal.isFavourite. When that is false, onFavouriteRemoved is called with
     * the deal before the unliked icon is set, so it also fires on every setup of a non-favourite
     * deal.
     */
    fun setupFavouriteIcon(deal: Deal) {
        binding.iconFavorite.setImageResource(
            if (deal.isFavourite)
                R.drawable.icon_liked
            else {
                onFavouriteRemoved?.invoke(deal)
                R.drawable.icon_unliked
            }
        )
    }
}
