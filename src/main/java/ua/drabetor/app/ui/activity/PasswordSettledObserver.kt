package ua.drabetor.app.ui.activity

import androidx.lifecycle.Observer
import ua.drabetor.app.setVisibility

/**
 * A saved new password moves the restore flow from the password step to the success step, whose
 * button leads back to sign-in; false leaves the password step in place.
 */
class PasswordSettledObserver(private val activity: ForgotPasswordActivity) : Observer<Boolean?> {
    override fun onChanged(isSettled: Boolean?) {
        if (isSettled == true) {
            activity.binding.containerEnterPassword.setVisibility(false)
            activity.binding.containerSuccess.setVisibility(true)
        }
    }
}
