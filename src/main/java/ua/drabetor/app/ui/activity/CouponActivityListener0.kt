/*
 * Click handler for the profile screen that opens NotificationsSettingsActivity with a plain
 * startActivity, expecting no result.
 */
package ua.drabetor.app.ui.activity

import android.content.Intent
import android.view.View

/**
 * Profile menu "push notification settings": opens the notification settings screen.
 */
class CouponActivityListener0(private val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, NotificationsSettingsActivity::class.java))
    }
}
