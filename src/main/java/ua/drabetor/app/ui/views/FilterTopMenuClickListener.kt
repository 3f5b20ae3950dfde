package ua.drabetor.app.ui.views

import android.view.View
import ua.drabetor.app.ui.activity.DealDetailActivity

/**
 * The heart on the deal screen: adds the deal to or removes it from the favourites.
 */
class FilterTopMenuClickListener(private val activity: DealDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.switchFavouriteState()
    }
}
