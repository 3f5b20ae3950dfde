/*
 * Opens AboutCompanyActivity from the profile activity when the view is clicked.
 */
package ua.drabetor.app.ui.activity

import android.content.Intent
import android.view.View

class ProfileClickListener(
    private val activity: ProfileActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, AboutCompanyActivity::class.java))
    }
}
