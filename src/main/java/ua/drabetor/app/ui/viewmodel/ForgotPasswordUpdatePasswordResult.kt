/*
 * Posts true to isPasswordSettled only when the reply's error field exactly matches one fixed
 * message, and false otherwise.
 */
package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.model.BaseResponse

class ForgotPasswordUpdatePasswordResult(private val viewModel: ForgotPasswordViewModel) : (BaseResponse) -> Unit {

    override fun invoke(response: BaseResponse) {

        viewModel.isPasswordSettled.postValue(response.error == "Пароль изменен")

    }

}
