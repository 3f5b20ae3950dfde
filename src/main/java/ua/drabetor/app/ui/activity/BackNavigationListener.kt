/*
 * Forwards every click to onBackPressed, so registered Back callbacks run exactly as for the
 * system Back button.
 */
package ua.drabetor.app.ui.activity

import android.view.View

/**
 * Toolbar navigation of the password restore screen: goes back like the system Back button.
 */
class BackNavigationListener(private val activity: ForgotPasswordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
