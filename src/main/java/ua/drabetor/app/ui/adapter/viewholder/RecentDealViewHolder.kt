/*
 * Binds one Deal, passed as Any and cast, onto a recycled game-card view. It loads the first
 * picture through Glide, tints it, and greys it out with a details label when the deal has ended.
 * It then fills in the title, the current price, the struck-through full price and the discount
 * badge, and sets a click listener that reports the deal to analytics. Each visibility is set in
 * both branches, so state from a previous bind does not carry over when the view is recycled.
 */
package ua.drabetor.app.ui.adapter.viewholder

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.RequestManager
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewGameCardBinding
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.setVisibility
import ua.drabetor.app.utils.AnalyticsTrackers

class RecentDealViewHolder(
        val binding: ViewGameCardBinding,
        requestManager: RequestManager
) : BaseViewHolder<Any>(binding.rootView as CardView, requestManager) {

  override fun setup(o: Any, manager: RequestManager) {
    // The cast throws ClassCastException if the adapter passes anything other than a Deal.
    val deal = o as Deal
    val context = itemView.context
    val darkView = Color.parseColor("#96000000")
    (binding.rootView as CardView).isEnabled = true
    // first() throws on an empty pictures list, so every deal bound here must carry at least one
    // picture.
    manager.load(deal.pictures.first().getPath())
        .into(binding.imageView2 as ImageView)

    (binding.imageView2 as ImageView).setColorFilter(darkView)
    // A deal has ended when finishAtMillis is in the past. The grayscale filter then replaces the
    // tint set just above. Because the tint is reapplied on every bind, a recycled card that now
    // shows a live deal loses the grayscale again.
    if (deal.finishAtMillis < System.currentTimeMillis()) {
      val mx = ColorMatrix()
      mx.setSaturation(0f)

      (binding.imageView2 as ImageView).colorFilter = ColorMatrixColorFilter(mx)
      binding.tvDetails.setVisibility(true)
    } else {
      binding.tvDetails.setVisibility(false)
    }

    (binding.ivClose as TextView).text =
        if (deal.shortTitle.isNotEmpty()) {
          deal.shortTitle
        } else {
          deal.title
        }

    // The lowest child coupon price wins when it is nonzero; otherwise the deal price is used.
    // With a coupon of 0 and a price of 150, the card shows 150 with the plain template. With a
    // coupon of 99, it shows 99 with the "from" template.
    val price = if (deal.minChildCouponPrice != 0f) {
      deal.minChildCouponPrice
    } else {
      deal.price
    }
    when {
      price != 0f -> {
        (binding.imageView4 as View).setVisibility(true)
        (binding.imageView4 as TextView).text =
            String.format(
                context.getString(
                    if (deal.minChildCouponPrice != 0f) {
                      R.string.label_price_from_template_double
                    } else {
                      R.string.label_price_template_double
                    }
                ),
                price
            )
      }
      else -> {
        // Both candidates are zero here, so the free label is shown instead of a number.
        Log.i("dealViewHolder", "initPrice: price = $price")
        (binding.imageView4 as View).setVisibility(true)
        (binding.imageView4 as TextView).text = context.getText(R.string.free)
      }
    }

    val oldPrice = deal.fullPrice
    // A fullPrice of zero means there is no old price, so the view is hidden. The strike-through
    // flag below is only ever added, never cleared.
    if (oldPrice != 0f) {
      binding.tvTitleText.setVisibility(true)
      binding.tvTitleText.text =
          String.format(itemView.context.getString(R.string.label_price_template_double), oldPrice)
      binding.tvTitleText.apply {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      }
    } else {
      binding.tvTitleText.setVisibility(false)
    }

    // Views are hidden for zero discount and shown otherwise, because holders are recycled.
    if (deal.discountPercentage == 0) {
      (binding.btnPlay as TextView).visibility = View.GONE
      (binding.ivMain as LinearLayout).visibility = View.GONE
    } else {
      (binding.btnPlay as TextView).visibility = View.VISIBLE
      (binding.ivMain as LinearLayout).visibility = View.VISIBLE
    }
    (binding.btnPlay as TextView).text = "-" + deal.discountPercentage + "%"
    val card = binding.rootView as CardView

    // Each bind replaces the previous listener, so a click reports the deal currently shown.
    // Kodein and the trackers are resolved from the context only when the click happens.
    card.setOnClickListener {
      val kodein by closestKodein(itemView.context)
      val analytics: AnalyticsTrackers by kodein.instance()
      analytics.dealSelected(deal)
    }
  }
}
