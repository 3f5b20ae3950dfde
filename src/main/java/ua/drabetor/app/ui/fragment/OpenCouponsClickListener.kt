/*
 * Starts the coupon list as a new activity, then closes the success screen.
 */
package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.view.View
import ua.drabetor.app.presentation.purchase.PurchaseSuccessActivity
import ua.drabetor.app.ui.activity.CouponsListActivity

/**
 * "Open coupons" on the purchase success screen: shows the user's coupons and closes the success
 * screen.
 */
class OpenCouponsClickListener(private val activity: PurchaseSuccessActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, CouponsListActivity::class.java))
        // Because finish comes after the start, Back from the coupon list skips the success
        // screen.
        activity.finish()
    }
}
