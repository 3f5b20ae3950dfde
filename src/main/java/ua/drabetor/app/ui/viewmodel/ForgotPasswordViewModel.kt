/*
 * Runs the password-reset requests: each method sends one IProfileRepository call through loadData
 * and passes the reply to a handler class that posts into one LiveData field. A null current-user
 * token is sent as an empty string.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import org.kodein.di.generic.instance
import ua.drabetor.app.model.BaseResponse
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.utils.getTokenByCurrentUser

class ForgotPasswordViewModel(context: Context) : BaseViewModel(context) {

    val profileRepository: IProfileRepository by instance()

    val restorePasswordLiveData = MutableLiveData<BaseResponse>()
    val isCodeValidLiveData = MutableLiveData<Boolean>()
    val isPasswordSettled = MutableLiveData<Boolean>()

    fun restorePassword(email: String) = loadData(
        profileRepository.sendForgotPassword(getTokenByCurrentUser(prefs).orEmpty(), email),
        ForgotPasswordRestorePasswordResponse(this)
    )

    /**
     * This is the only call here given an error handler, so any failure becomes the invalid-code
     * message on errorLiveData.
     */
    fun checkCode(email: String, code: String) = loadData(
        profileRepository.checkResetToken(getTokenByCurrentUser(prefs).orEmpty(), email, code),
        ForgotPasswordCheckCodeResult(this),
        ForgotPasswordCheckCodeError(this)
    )

    fun updatePassword(email: String, code: String, password: String, passwordConfirmation: String) = loadData(
        profileRepository.updatePassword(getTokenByCurrentUser(prefs).orEmpty(), email, code, password, passwordConfirmation),
        ForgotPasswordUpdatePasswordResult(this)
    )
}
