/*
 * Starts CouponsListActivity for a result with request code 3. ProfileActivity's result handling,
 * not this listener, acts on what comes back.
 */
package ua.drabetor.app.ui.views

import android.content.Intent
import android.view.View
import ua.drabetor.app.ui.activity.CouponsListActivity
import ua.drabetor.app.ui.activity.ProfileActivity

/**
 * Profile menu "coupons": opens the user's coupons (request 3; result 5 refreshes the profile).
 */
class FilterTopMenuListener2(private val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivityForResult(Intent(activity, CouponsListActivity::class.java), 3)
    }
}
