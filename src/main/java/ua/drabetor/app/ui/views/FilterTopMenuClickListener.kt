/*
 * Decides by the stored token of the current provider. A null or empty token counts as signed out
 * and opens AuthActivity; any other value lets DealDetailActivity toggle the favourite itself.
 */
package ua.drabetor.app.ui.views

import android.view.View
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.ui.activity.DealDetailActivity
import ua.drabetor.app.utils.getTokenByCurrentUser

/**
 * The heart on the deal screen: adds the deal to or removes it from the favourites; a guest is
 * sent to sign in instead.
 */
class FilterTopMenuClickListener(private val activity: DealDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.prefs.getTokenByCurrentUser().isNullOrEmpty()) {
            activity.startActivity(AuthActivity.intent(activity))
        } else {
            activity.switchFavouriteState()
        }
    }
}
