/*
 * Only finishes ProfileActivity; the screen below it in the back stack comes back.
 */
package ua.drabetor.app.ui.views

import android.view.View
import ua.drabetor.app.ui.activity.ProfileActivity

/**
 * The header's "spend bonuses" button: closes the profile, back to the deals of the main screen.
 */
class LoginFieldListener1(private val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
