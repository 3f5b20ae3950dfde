/*
 * Posts true to isCodeValidLiveData only when the reply's error field exactly matches one fixed
 * message, and false otherwise.
 */
package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.model.BaseResponse

class ForgotPasswordCheckCodeResult(private val viewModel: ForgotPasswordViewModel) : (BaseResponse) -> Unit {

    override fun invoke(response: BaseResponse) {

        viewModel.isCodeValidLiveData.postValue(response.error == "Ключ сброса пароля валидный")

    }

}
