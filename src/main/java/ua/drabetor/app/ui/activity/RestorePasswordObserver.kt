package ua.drabetor.app.ui.activity

import androidx.lifecycle.Observer
import ua.drabetor.app.R
import ua.drabetor.app.model.BaseResponse
import ua.drabetor.app.setVisibility
import ua.drabetor.app.toast

/**
 * Answer to the reset-code request: on the server's "key sent" text the email step gives way to
 * the code step; any other text is shown as an error and the screen stays on the email step.
 */
class RestorePasswordObserver(private val activity: ForgotPasswordActivity) : Observer<BaseResponse?> {
    override fun onChanged(response: BaseResponse?) {
        // A null response (no body and no parsable error body) is ignored.
        val baseResponse = response ?: return
        if (baseResponse.error != "Ключ сброса пароля отправлен") {
            activity.toast(baseResponse.error)
            return
        }
        activity.toast(activity.getString(R.string.check_email))
        activity.binding.containerEnterEmail.setVisibility(false)
        activity.binding.containerEnterCode.setVisibility(true)
    }
}
