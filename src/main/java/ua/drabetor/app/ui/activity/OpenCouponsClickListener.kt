package ua.drabetor.app.ui.activity

import android.content.Intent
import android.view.View
import ua.drabetor.app.presentation.purchase.PurchaseTerminalActivity

/**
 * "Open coupons" on the terminal payment screen: shows the user's coupons (the order waits there
 * among the unpaid ones) and closes the payment screen.
 */
class OpenCouponsClickListener(private val activity: PurchaseTerminalActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, CouponsListActivity::class.java))
        activity.finish()
    }
}
