/*
 * Click handler for the profile screen that launches NewsActivity so its result returns to
 * ProfileActivity.
 */
package ua.drabetor.app.ui.activity

import android.content.Intent
import android.view.View
import ua.drabetor.app.v2.presentation.news.NewsActivity

/**
 * Profile menu "notifications": opens the news feed for a result (request 2; result -2 carries a
 * category to open on the main screen).
 */
class CouponActivityListener1(private val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The request code 2 must match the check in ProfileActivity's result handling.
        activity.startActivityForResult(Intent(activity, NewsActivity::class.java), 2)
    }
}
