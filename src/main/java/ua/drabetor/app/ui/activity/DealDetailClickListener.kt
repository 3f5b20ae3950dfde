/*
 * Routes a tapped list card to the screen for its item. The holder and item are kept untyped, and
 * onClick decides the screen by the item's runtime type. The target activity receives only the id.
 */
package ua.drabetor.app.ui.activity

import android.content.Intent
import android.view.View
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.ui.adapter.viewholder.CouponViewHolder
import ua.drabetor.app.ui.adapter.viewholder.DealListViewHolder

/**
 * Tap on a list card: a coupon card opens that coupon's screen (code, QR, merchant); a deal card
 * opens the deal's detail screen, which loads the deal by id itself.
 */
class DealDetailClickListener private constructor(private val holder: Any, private val item: Any) : View.OnClickListener {

    /**
     * The public constructors allow only a coupon with its holder or a deal with its holder, so
     * onClick always meets one of its two cases.
     */
    constructor(holder: CouponViewHolder, coupon: Coupon) : this(holder as Any, coupon as Any)
    constructor(holder: DealListViewHolder, deal: Deal) : this(holder as Any, deal as Any)

    override fun onClick(view: View) {
        // The view's own context starts the activity, so the listener holds no context of its own.
        val context = view.context
        when (item) {
            is Coupon -> context.startActivity(
                Intent(context, CouponActivity::class.java).putExtra("couponId", item.id)
            )
            is Deal -> context.startActivity(
                Intent(context, DealDetailActivity::class.java).putExtra("dealId", item.id)
            )
        }
    }
}
