/*
 * Only launches the screen. ProfileActivity reads whatever ProfileEditActivity returns under
 * request code 4, which it shares with FilterTopMenuListener0.
 */
package ua.drabetor.app.ui.views

import android.content.Intent
import android.view.View
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditActivity

/**
 * Profile menu "settings": opens the profile and app settings (request 4; result 12 is passed up).
 */
class FilterTopMenuListener3(private val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivityForResult(Intent(activity, ProfileEditActivity::class.java), 4)
    }
}
