/*
 * Handles clicks that need both an owner and one extra value. The constructor stores the owner in
 * target, the value in argument and a fixed classId, and onClick casts both back. classId 0 asks
 * CouponActivity's view model to download the PDF at the stored path. Every other value toggles a
 * deal's favourite state from DealListAlternativeViewHolder, or sends a signed-out user to
 * AuthActivity.
 */
package ua.drabetor.app.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView


import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.ui.adapter.viewholder.DealFavouriteCallback
import ua.drabetor.app.ui.adapter.viewholder.DealListAlternativeViewHolder
import ua.drabetor.app.utils.getTokenByCurrentUser

// Click listener shared by several screens; classId selects the action run for target and argument.
class CouponActivityExternalSyntheticLambda2 : View.OnClickListener {
    val classId: Int
    val target: Any
    val argument: Any

    constructor(dealListAlternativeViewHolder: DealListAlternativeViewHolder, deal: Deal) {
        this.classId = 1
        this.target = dealListAlternativeViewHolder
        this.argument = deal
    }

    constructor(couponActivity: CouponActivity, pdfPath: String) {
        this.classId = 0
        this.target = couponActivity
        this.argument = pdfPath
    }

    override fun onClick(view: View) {
        when (this.classId) {
            0 -> {
                val couponActivity = this.target as CouponActivity
                val pdfPath = this.argument as String
                // The activity itself is passed along with the path, so the view model has a
                // context for the download.
                couponActivity.viewModel.downloadPdf(couponActivity, pdfPath)
            }
            else -> {
                val dealListAlternativeViewHolder = this.target as DealListAlternativeViewHolder
                val deal = this.argument as Deal
                val tokenByCurrentUser = dealListAlternativeViewHolder.prefs.getTokenByCurrentUser()
                // Only a user with a non-empty token may change favourites; otherwise AuthActivity
                // is opened from the row's context.
                if (!tokenByCurrentUser.isNullOrEmpty()) {
                    (dealListAlternativeViewHolder.binding.barrierAddress as ImageView).isEnabled = false
                    (dealListAlternativeViewHolder.binding.barrierAddress as ImageView).isClickable = false
                    // The icon has just been made disabled and unclickable, so extra taps are
                    // ignored. The flag is flipped locally first so that setupFavouriteIcon draws
                    // the new state.
                    deal.isFavourite = !deal.isFavourite
                    (dealListAlternativeViewHolder.binding.barrierAddress as ImageView).startAnimation(dealListAlternativeViewHolder.favAnimation)
                    dealListAlternativeViewHolder.setupFavouriteIcon(deal)
                    // Timeline for a tap at 0 ms: the favourite callback fires at 300 ms with the
                    // new state, and the icon accepts taps again at 600 ms. If
                    // favouriteChangeChanged is null, only the local change remains.
                    Handler(Looper.getMainLooper()).postDelayed({
                        dealListAlternativeViewHolder.favouriteChangeChanged?.onFavourite(deal.isFavourite, deal, DealFavouriteCallback(deal))
                    }, 300L)
                    Handler(Looper.getMainLooper()).postDelayed({
                        (dealListAlternativeViewHolder.binding.barrierAddress as ImageView).isEnabled = true
                        (dealListAlternativeViewHolder.binding.barrierAddress as ImageView).isClickable = true
                    }, 600L)
                } else {
                    val view2 = dealListAlternativeViewHolder.itemView
                    view2.context.startActivity(AuthActivity.intent(view2.context))
                }
            }
        }
    }
}
