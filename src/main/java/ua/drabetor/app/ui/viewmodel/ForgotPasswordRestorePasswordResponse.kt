/*
 * Posts the restore-password reply to restorePasswordLiveData: the body when present, else the
 * error body parsed by Gson into BaseResponse, so failed replies reach observers too.
 */
package ua.drabetor.app.ui.viewmodel

import com.google.gson.Gson
import retrofit2.Response
import ua.drabetor.app.model.BaseResponse

class ForgotPasswordRestorePasswordResponse(private val viewModel: ForgotPasswordViewModel) : (Response<BaseResponse>) -> Unit {

    override fun invoke(response: Response<BaseResponse>) {

        viewModel.restorePasswordLiveData.postValue(
            response.body() ?: Gson().fromJson(response.errorBody()?.string(), BaseResponse::class.java)
        )

    }

}
