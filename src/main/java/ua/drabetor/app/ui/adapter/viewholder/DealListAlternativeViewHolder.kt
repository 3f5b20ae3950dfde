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

class DealListAlternativeViewHolder(val binding: ItemDealAddressBinding)
    : RecyclerView.ViewHolder(binding.rootView as CardView) {

    private val kodein by closestKodein {
        (binding.rootView as CardView).context
    }

    private val prefs: Prefs by kodein.instance()
    var favouriteChangeChanged: OnFavouriteChangeListener? = null
    var onFavouriteRemoved: ((Deal) -> Unit)? = null

    fun setupFavouriteIcon(deal: Deal) {
        // Picking the unliked icon also fires onFavouriteRemoved, so each bind of a deal that
        // isn't a favourite reports it as removed.
        binding.barrierAddress.setImageResource(
                if (deal.isFavourite) R.drawable.icon_liked
                else {
                    onFavouriteRemoved?.invoke(deal)
                    R.drawable.icon_unliked
                }
        )
    }

    /**
     * Loaded once per holder and reused, with DealListViewHolder's shared interpolator.
     */
    val favAnimation = AnimationUtils.loadAnimation(
            itemView.context, R.anim.bubble_button_anim).apply {
        interpolator = DealListViewHolder.interpolator
    }

}
