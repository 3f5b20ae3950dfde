package ua.drabetor.app.ui.activity

import android.view.View
import io.reactivex.rxkotlin.addTo
import ua.drabetor.app.R

/**
 * "Save" on the new-password step: the password must not be empty or contain spaces and both
 * entries must match; then the new password is sent with the email and the checked code.
 */
class SaveClickListener(private val activity: ForgotPasswordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.binding
        val password = binding.editPassword.text
        val repeat = binding.editPasswordRepeat.text
        when {
            password.isEmpty() -> binding.editPassword.setError(activity.getString(R.string.error_password_too_short))
            password.any { it.isWhitespace() } ->
                binding.editPassword.setError(activity.getString(R.string.error_password_contain_illegal_chars))
            password != repeat -> binding.editPasswordRepeat.setError(activity.getString(R.string.error_password_not_confirmed))
            else -> activity.viewModel.updatePassword(
                binding.editEmail.text.trim(),
                binding.editCode.text.trim(),
                password,
                repeat
            ).addTo(activity.compositeDisposable)
        }
    }
}
