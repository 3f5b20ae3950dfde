/*
 * Handles any code-check failure by posting the localized invalid-code message to errorLiveData;
 * the throwable is ignored.
 */
package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.R

class ForgotPasswordCheckCodeError(private val viewModel: ForgotPasswordViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.errorLiveData.postValue(viewModel.context.getString(R.string.password_reset_invalid_code))
    }

}
