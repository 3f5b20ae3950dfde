/*
 * Switches the restore screen between its code and password containers.
 */
package ua.drabetor.app.ui.activity

import androidx.lifecycle.Observer
import ua.drabetor.app.setVisibility

/**
 * A valid reset code moves the restore flow from the code step to the new-password step; false
 * leaves the screen as it is (the error is shown through the view model's error LiveData).
 */
class CodeValidObserver(private val activity: ForgotPasswordActivity) : Observer<Boolean?> {
    override fun onChanged(isValid: Boolean?) {
        // Both null and false are ignored, so a failed check never hides the code step.
        if (isValid == true) {
            // The code step is hidden before the password step is shown, so only one container is
            // visible afterwards.
            activity.binding.containerEnterCode.setVisibility(false)
            activity.binding.containerEnterPassword.setVisibility(true)
        }
    }
}
