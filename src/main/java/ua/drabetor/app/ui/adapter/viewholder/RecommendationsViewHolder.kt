/*
 * Binds a Deal onto a recommendation card. It loads the first picture, shows a discount badge only
 * for nonzero discounts, and fills in the short title, a struck-through full price and the current
 * price, all formatted with the hrn template. It then wires a click on imageView4 to report the
 * deal to analytics. Unlike RecentDealViewHolder, it falls back to discountPrice and has no free
 * label or ended state.
 */
package ua.drabetor.app.ui.adapter.viewholder

import android.graphics.Paint
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.RequestManager
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewGameCardBinding
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.setVisibility
import ua.drabetor.app.utils.AnalyticsTrackers

class RecommendationsViewHolder(
    val binding: ViewGameCardBinding,
    requestManager: RequestManager
) : BaseViewHolder<Any>(binding.rootView as RelativeLayout, requestManager) {

  override fun setup(o: Any, manager: RequestManager) {
    val deal = o as Deal
    val context = view.context

    manager.load(deal.pictures.first().getPath()).into(binding.imageView2 as ImageView)

    // The fallback order is coupon, then discount, then list price. With a coupon of 0, a
    // discountPrice of 80 and a price of 120, the card shows 80. If all three are zero, zero is
    // formatted as the price.
    val price = if (deal.minChildCouponPrice != 0f) {
      deal.minChildCouponPrice
    } else if (deal.discountPrice != 0f) {
      deal.discountPrice
    } else {
      deal.price
    }
    (binding.ivClose as TextView).setVisibility(deal.discountPercentage != 0)
    (binding.ivClose as TextView).text = "-" + deal.discountPercentage + "%"

    (binding.ivMain as TextView).text = deal.shortTitle

    val oldPrice = deal.fullPrice
    // The text is cleared rather than the view hidden, so a recycled card shows no stale old
    // price. The strike-through flag is applied either way.
    if (oldPrice == 0f) {
      binding.tvDetails.text = ""
    } else {
      binding.tvDetails.text =
          String.format(context.getString(R.string.label_price_template_double_hrn), oldPrice)
    }
    binding.tvDetails.apply {
      paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    binding.tvTitleText.text =
        String.format(context.getString(R.string.label_price_template_double_hrn), price)
    (binding.imageView4 as RelativeLayout).also {
      // The click target is imageView4, not the root. Each bind replaces the listener, and
      // analytics is resolved through Kodein only at click time.
      it.setOnClickListener {
        val kodein by closestKodein(view.context)
        val analytics: AnalyticsTrackers by kodein.instance()
        analytics.dealSelected(deal)
      }
    }

  }
}
