/*
 * Opens ProfileEditActivity for a result with request code 4, the same code FilterTopMenuListener3
 * uses, so ProfileActivity handles the answer alike whichever item started it.
 */
package ua.drabetor.app.ui.views

import android.content.Intent
import android.view.View
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditActivity

/**
 * Profile menu "how to delete the account": opens the profile settings, where the account is
 * deleted (request 4, as for the settings item).
 */
class FilterTopMenuListener0(private val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivityForResult(Intent(activity, ProfileEditActivity::class.java), 4)
    }
}
