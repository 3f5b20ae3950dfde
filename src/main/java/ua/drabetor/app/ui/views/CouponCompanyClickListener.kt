/*
 * Click handler bound to one order card. It takes the deal of the order's first coupon and hands
 * its id and parent id to CheckoutActivity.launch. The holder is used only for its view's context.
 */
package ua.drabetor.app.ui.views

import android.view.View
import ua.drabetor.app.feature.checkout.presentation.CheckoutActivity
import ua.drabetor.app.model.order.Order
import ua.drabetor.app.ui.adapter.viewholder.OrderViewHolder

/**
 * An unpaid order's card: opens checkout for the order's (first) deal so it can be paid, as a push
 * about the order does. An order without deals does nothing.
 */
class CouponCompanyClickListener(
    private val holder: OrderViewHolder,
    private val order: Order
) : View.OnClickListener {
    override fun onClick(view: View) {
        val deal = order.orderedCoupons.firstOrNull()?.deal ?: return
        // A deal without a parent is its own parent.
        val parentId = if (deal.parentId != 0L) deal.parentId else deal.id
        CheckoutActivity.launch(holder.itemView.context, deal.id, parentId)
    }
}
