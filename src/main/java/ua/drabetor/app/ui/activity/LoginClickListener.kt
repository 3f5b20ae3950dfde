package ua.drabetor.app.ui.activity

import android.view.View

/**
 * "Log in" on the success step of the password restore screen: closes the screen, returning the
 * user to the sign-in screen that opened it.
 */
class LoginClickListener(private val activity: ForgotPasswordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
