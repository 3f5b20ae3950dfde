package ua.drabetor.app.ui.fragment

import android.view.View
import ua.drabetor.app.setVisibility

/**
 * Closes the location banner and stores when it was closed; it shows again a day later.
 */
class LocationCloseClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.prefs["locationCloseTime"] = System.currentTimeMillis()
        (fragment.binding.turnOnLocationBanner.visibilityIcon as View).setVisibility(false)
    }
}
