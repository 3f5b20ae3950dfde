/*
 * Dispatches clicks that carry an owner plus a value, with classId choosing the action. Value 0
 * shares a coupon from CouponActivity. Value 1 opens the detail screen for a deal shown in a list
 * row. Any other value, in practice 2, hands the stored address to AddressViewHolder.onRouteClick.
 */
package ua.drabetor.app.ui.activity

import android.content.Intent
import android.view.View

import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

import ua.drabetor.app.model.Coupon
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.deal.DealAddress
import ua.drabetor.app.ui.adapter.viewholder.DealListAlternativeViewHolder
import ua.drabetor.app.utils.AnalyticsTrackers
import ua.drabetor.app.utils.CouponUtils
import ua.drabetor.app.v2.presentation.deal.addresses.AddressViewHolder

// Click listener shared by several screens; classId selects the action run for target and argument.
class CouponActivityExternalSyntheticLambda3 : View.OnClickListener {
    val classId: Int
    val target: Any
    val argument: Any

    constructor(addressViewHolder: AddressViewHolder, dealAddress: DealAddress) {
        this.classId = 2
        this.target = addressViewHolder
        this.argument = dealAddress
    }

    constructor(couponActivity: CouponActivity, coupon: Coupon) {
        this.classId = 0
        this.target = couponActivity
        this.argument = coupon
    }

    constructor(dealListAlternativeViewHolder: DealListAlternativeViewHolder, deal: Deal) {
        this.classId = 1
        this.target = dealListAlternativeViewHolder
        this.argument = deal
    }

    override fun onClick(view: View) {
        when (this.classId) {
            0 -> {
                val couponActivity = this.target as CouponActivity
                val coupon = this.argument as Coupon
                // Sharing combines the view model's couponRepository, the activity's prefs and the
                // activity itself as context.
                CouponUtils.shareCoupon(couponActivity.viewModel.couponRepository, coupon, couponActivity.prefs, couponActivity)
            }
            1 -> {
                val dealListAlternativeViewHolder = this.target as DealListAlternativeViewHolder
                val deal = this.argument as Deal
                val context = dealListAlternativeViewHolder.itemView.context
                // The tracker is resolved from the Kodein container of the row's context, lazily
                // through the delegate, on its first use in the next line.
                val di by kodein(context)
                val analytics: AnalyticsTrackers by di.instance()
                analytics.reportEvent("visit_deal_direct")
                // The deal's id is the only data passed to the detail screen, under the "dealId"
                // extra, and the activity is started from the clicked view's context.
                val intent = Intent(view.context, DealDetailActivity::class.java)
                intent.putExtra("dealId", deal.id)
                view.context.startActivity(intent)
            }
            else -> {
                (this.target as AddressViewHolder).onRouteClick(this.argument as DealAddress)
            }
        }
    }
}
