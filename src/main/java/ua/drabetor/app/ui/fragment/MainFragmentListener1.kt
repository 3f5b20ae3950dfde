/*
 * Fills a URI format resource with the support number and opens the dialer on that URI.
 */
package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import ua.drabetor.app.R
import ua.drabetor.app.ui.activity.ProfileActivity

/**
 * "Call us" in the profile menu: opens the dialer with the support number (the call itself is
 * left to the user).
 */
class MainFragmentListener1(private val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val phoneNumber = activity.getString(R.string.contact_phone_number_pokupon)
        // ACTION_DIAL only prefills the number in the dialer, so this needs no phone permission.
        activity.startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse(activity.getString(R.string.contact_phone_number_uri, phoneNumber)))
        )
    }
}
