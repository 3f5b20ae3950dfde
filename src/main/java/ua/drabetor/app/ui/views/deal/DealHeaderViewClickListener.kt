/*
 * Builds the popup fresh on every tap from the coupon bound to the card, so the items match the
 * coupon's fields at that moment. Every choice goes to one CouponMenuItemClickListener for this
 * holder and coupon.
 */
package ua.drabetor.app.ui.views.deal

import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import ua.drabetor.app.R
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.ui.adapter.viewholder.CouponMenuItemClickListener
import ua.drabetor.app.ui.adapter.viewholder.CouponViewHolder
import ua.drabetor.app.utils.CouponsStatus

/**
 * The "more" button of a coupon card: a popup with the coupon's actions, handled by
 * CouponMenuItemClickListener. An archived coupon offers restore instead of archive; download
 * needs a PDF and refund a refundable amount.
 */
class DealHeaderViewClickListener(
    private val holder: CouponViewHolder,
    private val coupon: Coupon
) : View.OnClickListener {
    override fun onClick(view: View) {
        val popup = PopupMenu(view.context, view)
        val menu = popup.menu
        if (coupon.type == CouponsStatus.ARCHIVE) {
            // The order arguments 0 to 3 fix the display order: archive or restore, then download,
            // share and refund. Share is always present.
            menu.add(Menu.NONE, R.id.action_restore, 0, R.string.coupon_menu_restore)
        } else {
            menu.add(Menu.NONE, R.id.action_archive, 0, R.string.coupon_menu_archive)
        }
        if (coupon.pdfPath.isNotEmpty()) {
            menu.add(Menu.NONE, R.id.action_download, 1, R.string.coupon_menu_download)
        }
        menu.add(Menu.NONE, R.id.action_share, 2, R.string.action_share)
        // A maxRefundAmount of 0 or less hides refund; for example, 0.5 shows it.
        if (coupon.maxRefundAmount > 0f) {
            menu.add(Menu.NONE, R.id.cash_back, 3, R.string.refund)
        }
        popup.setOnMenuItemClickListener(CouponMenuItemClickListener(holder, coupon))
        popup.show()
    }
}
