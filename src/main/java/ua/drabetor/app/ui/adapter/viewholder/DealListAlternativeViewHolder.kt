/*
 * Shows one deal card in a list and handles its favourite icon and opening the deal. A tap on the
 * icon while signed in flips deal.isFavourite, plays a shared bubble animation and redraws the
 * icon. After 300 ms it passes the new state to favouriteChangeChanged, and after 600 ms it
 * re-enables the icon. Signed out, the tap opens sign-in instead. Any code that needs a favourite
 * removed from the list hooks onFavouriteRemoved, which setupFavouriteIcon fires whenever it draws
 * a non-favourite deal.
 */
package ua.drabetor.app.ui.adapter.viewholder

import android.view.animation.AnimationUtils
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemDealAddressBinding
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.utils.OnFavouriteChangeListener
import ua.drabetor.app.utils.Prefs
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.ui.activity.DealDetailActivity
import ua.drabetor.app.utils.AnalyticsTrackers
import ua.drabetor.app.utils.getTokenByCurrentUser

class DealListAlternativeViewHolder(val binding: ItemDealAddressBinding)
    : RecyclerView.ViewHolder(binding.rootView as CardView) {

    private val kodein by closestKodein {
        (binding.rootView as CardView).context
    }

    val prefs: Prefs by kodein.instance()
    /**
     * Receives the favourite change together with a DealFavouriteCallback for the same deal. If it
     * is null, the toggle stays local.
     */
    var favouriteChangeChanged: OnFavouriteChangeListener? = null
    var onFavouriteRemoved: ((Deal) -> Unit)? = null

    /**
     * onFavouriteRemoved fires on every draw of a non-favourite deal, not only when a deal is
     * unliked.
     */
    fun setupFavouriteIcon(deal: Deal) {
        (binding.barrierAddress as ImageView).setImageResource(
                if (deal.isFavourite) R.drawable.icon_liked
                else {
                    onFavouriteRemoved?.invoke(deal)
                    R.drawable.icon_unliked
                }
        )
    }

    /**
     * Loaded once per holder and reused on each tap. It shares the interpolator held by
     * DealListViewHolder.
     */
    val favAnimation = AnimationUtils.loadAnimation(
            itemView.context, R.anim.bubble_button_anim).apply {
        interpolator = DealListViewHolder.interpolator
    }

    /**
     * Opens the deal's detail screen, which loads the deal by its id.
     */
    fun showCouponDetails(deal: Deal) {
        val context = itemView.context
        // The analytics tracker is resolved from the container on each call.
        val analytics: AnalyticsTrackers by kodein.instance()
        analytics.reportEvent("visit_deal_direct")
        context.startActivity(Intent(context, DealDetailActivity::class.java).putExtra("dealId", deal.id))
    }

    /**
     * The action of the card's favourite icon (barrierAddress). Signed in, the icon flips at once
     * and the change goes to the listener after the animation; signed out, sign-in opens.
     */
    fun showRoute(deal: Deal) {
        val favouriteIcon = binding.barrierAddress as ImageView
        if (!prefs.getTokenByCurrentUser().isNullOrEmpty()) {
            // Disabled until the delayed tasks have run, so repeated taps can't stack toggles.
            favouriteIcon.isEnabled = false
            favouriteIcon.isClickable = false
            // The flag is flipped before setupFavouriteIcon, so the icon shows the new state right
            // away.
            deal.isFavourite = !deal.isFavourite
            favouriteIcon.startAnimation(favAnimation)
            setupFavouriteIcon(deal)
            val handler = Handler(Looper.getMainLooper())
            // Timeline for a tap at 0 ms: the listener runs at 300 ms and the icon works again at
            // 600 ms.
            handler.postDelayed({
                favouriteChangeChanged?.onFavourite(deal.isFavourite, deal, DealFavouriteCallback(deal))
            }, 300L)
            handler.postDelayed({
                favouriteIcon.isEnabled = true
                favouriteIcon.isClickable = true
            }, 600L)
        } else {
            itemView.context.startActivity(AuthActivity.intent(itemView.context))
        }
    }

}
