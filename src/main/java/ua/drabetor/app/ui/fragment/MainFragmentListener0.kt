/*
 * Derives the merchant site from the API base address and opens it in whatever app handles web
 * links. When the device has no such app, it shows a toast instead.
 */
package ua.drabetor.app.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.R
import ua.drabetor.app.toast
import ua.drabetor.app.ui.activity.ProfileActivity

/**
 * "Place a deal" in the profile menu: opens the current provider's web site, where merchants
 * apply (the site is the API host without its "api." prefix).
 */
class MainFragmentListener0(private val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only the "://api." piece is replaced, so the scheme and the path stay as they are. A
        // base address without that piece is opened unchanged.
        val site = DrabetorApplication.BASE_URL.replace("://api.", "://")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(site)))
        } catch (e: ActivityNotFoundException) {
            activity.toast(R.string.activity_not_found)
        }
    }
}
