/*
 * Optimistic favourite toggle: the deal is flipped and the icon redrawn before anyone else is
 * told. Two main-thread delays follow. At 300 ms the holder's favouriteChangeChanged gets the new
 * state with a DealFavouriteCallback on the deal, and at 600 ms the icon takes taps again.
 */
package ua.drabetor.app.ui.views.deal

import android.os.Handler
import android.os.Looper
import android.view.View
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.ui.adapter.viewholder.DealFavouriteCallback
import ua.drabetor.app.ui.adapter.viewholder.DealListViewHolder
import ua.drabetor.app.utils.getTokenByCurrentUser

/**
 * The heart of a deal card. Signed in, the icon flips at once and the change goes to the holder's
 * listener after the animation; signed out, sign-in opens.
 */
class DealHeaderClickListener(
    private val holder: DealListViewHolder,
    private val deal: Deal
) : View.OnClickListener {
    override fun onClick(view: View) {
        val favouriteIcon = holder.binding.iconFavorite
        if (!holder.prefs.getTokenByCurrentUser().isNullOrEmpty()) {
            // Disabled until the delayed tasks have run, so repeated taps can't stack toggles.
            favouriteIcon.isEnabled = false
            favouriteIcon.isClickable = false
            // This mutates the shared Deal, so setupFavouriteIcon and the delayed listener call
            // both read the new value.
            deal.isFavourite = !deal.isFavourite
            favouriteIcon.startAnimation(holder.favAnimation)
            holder.setupFavouriteIcon(deal)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // If favouriteChangeChanged is null, the change stays only in the local Deal and
                // icon.
                holder.favouriteChangeChanged?.onFavourite(deal.isFavourite, deal, DealFavouriteCallback(deal))
            }, 300L)
            handler.postDelayed({
                favouriteIcon.isEnabled = true
                favouriteIcon.isClickable = true
            }, 600L)
        } else {
            view.context.startActivity(AuthActivity.intent(view.context))
        }
    }
}
