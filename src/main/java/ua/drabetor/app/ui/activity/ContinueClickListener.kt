/*
 * Validates the entered reset code and starts the server check.
 */
package ua.drabetor.app.ui.activity

import android.view.View
import io.reactivex.rxkotlin.addTo
import ua.drabetor.app.R

/**
 * "Continue" on the code step: an empty code gets an error on the field, otherwise the code is
 * checked against the email entered on the first step.
 */
class ContinueClickListener(private val activity: ForgotPasswordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // trim makes a whitespace-only code count as empty.
        val code = activity.binding.editCode.text.trim()
        if (code.isEmpty()) {
            activity.binding.editCode.setError(activity.getString(R.string.message_code_field_empty))
            return
        }
        // The email is read from the first step's field at click time, so any edit made there
        // since is used.
        val email = activity.binding.editEmail.text.trim()
        // addTo makes the activity's compositeDisposable own the subscription, so disposing it
        // cancels the check.
        activity.viewModel.checkCode(email, code).addTo(activity.compositeDisposable)
    }
}
