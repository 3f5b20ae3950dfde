/*
 * Handles taps on the popup menu of a coupon row by matching the item id to one action: archive,
 * download, restore, share or refund. Everything it needs (repository, prefs, analytics, view,
 * activity and the onRestore callback) is read from the CouponViewHolder it is built with. Network
 * calls run on the io scheduler and deliver results on the main thread, so their toasts and
 * callbacks touch the UI from the main thread. Archive and restore finish by calling the holder's
 * onRestore, which lets the list owner react.
 */
package ua.drabetor.app.ui.adapter.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.Toast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ua.drabetor.app.R
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.toast
import ua.drabetor.app.ui.activity.RefundActivity
import ua.drabetor.app.ui.showOkDialog
import ua.drabetor.app.utils.CouponUtils
import ua.drabetor.app.utils.CouponsStatus
import ua.drabetor.app.utils.getTokenByCurrentUser

class CouponMenuItemClickListener(
    private val holder: CouponViewHolder, private val coupon: Coupon) :
    PopupMenu.OnMenuItemClickListener {
    @SuppressLint("CheckResult")
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Ids that match no branch do nothing but still reach the return true below.
        when (item.itemId) {
            R.id.action_archive -> {
                // The token is force-unwrapped, so having no token for the current user throws
                // before any request. The flag is true only for PAID coupons: a PAID coupon sends
                // true and any other type sends false. Success is only reported when the returned
                // coupon has used set; otherwise nothing is shown.
                holder.couponRepository.patchCoupon(
                    holder.prefs.getTokenByCurrentUser()!!,
                    coupon.id,
                    coupon.type == CouponsStatus.PAID
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        onError = {
                            holder.view.context.toast(R.string.toast_purchase_failed)
                        },
                        onNext = {
                            if (it.used) {
                                holder.analytics.reportEvent("add_coupon_to_archive")
                                holder.onRestore?.invoke(coupon)
                                holder.view.context.toast(R.string.coupon_added_to_archive)
                            }
                        }
                    )
            }
            // The toast appears at once, before the download is even subscribed, so the user sees
            // feedback while it runs.
            R.id.action_download -> {
                Toast.makeText(
                    holder.view.context,
                    holder.view.context.resources.getString(R.string.coupon_download),
                    Toast.LENGTH_SHORT
                ).show()

                // The cast requires the row's context to be an Activity, or a ClassCastException
                // is thrown. Errors are only printed, with no message to the user.
                holder.couponRepository.downloadCouponPdf(
                    holder.view.context as Activity,
                    coupon.pdfPath,
                    holder.prefs.getTokenByCurrentUser()!!,
                    true
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        onError = {
                            it.printStackTrace()
                        },
                        onNext = {
                            holder.view.context.toast(holder.view.context.getString(R.string.coupon_downloaded))
                        }
                    )
            }
            R.id.action_restore -> {
                // The flag is true for every type except ARCHIVE, so restoring an ARCHIVE coupon
                // sends false. The UI reacts only when the returned coupon's type is no longer
                // ARCHIVE.
                holder.couponRepository.patchCoupon(
                    holder.prefs.getTokenByCurrentUser()!!,
                    coupon.id,
                    coupon.type != CouponsStatus.ARCHIVE
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        onError = {
                            holder.view.context.toast(R.string.toast_purchase_failed)
                        },
                        onNext = {
                            if (it.type != CouponsStatus.ARCHIVE) {
                                holder.analytics.reportEvent("restore_coupon_from_archive")
                                holder.view.context.toast(R.string.coupon_restored_from_archive)
                                holder.onRestore?.invoke(coupon)

                            }
                        }
                    )
            }
            R.id.action_share -> {
                // The share is reported to analytics before sharing starts, so it counts even if
                // sharing later fails.
                holder.analytics.reportShare("default", "coupon", coupon.id, null, null, null, null)

                CouponUtils.shareCoupon(
                    holder.couponRepository,
                    coupon,
                    holder.prefs,
                    holder.activity
                )
            }
            R.id.cash_back -> {
                // Only the exact state "WAITING_FOR_REFUND" shows the waiting dialog. Any other
                // value, null included, opens RefundActivity with the coupon id, code, max refund
                // amount and card flag as extras.
                if (coupon.refundState != "WAITING_FOR_REFUND") {
                    val intent = Intent(holder.view.context, RefundActivity::class.java)
                    intent.putExtra("couponId", coupon.id)
                    intent.putExtra("couponCode", coupon.fullCode)
                    intent.putExtra("couponAmount", coupon.maxRefundAmount)
                    intent.putExtra("byCard", coupon.paidByCard)
                    (holder.view.context as Activity).startActivityForResult(intent, 0)
                } else {
                    showOkDialog(holder.itemView.context, R.string.refund, R.string.refund_waiting_for_msg, null)
                }

            }
        }
        // Returning true marks every click as handled, matched or not.
        return true
    }

}
