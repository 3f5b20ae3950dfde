/*
 * Keeps the three inputs as live data written by the fragment, combines them in a MediatorLiveData
 * into one validity flag, and sends the change through IProfileRepository. validatePasswords both
 * posts the current error and returns validity, so one call updates the message and the button
 * together. The outcome of a send arrives either as isPasswordChanged or as an error message.
 */
package ua.drabetor.app.v2.presentation.profile.edit.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.v2.presentation.base.BaseViewModel
import ua.drabetor.app.v2.presentation.base.ErrorMsg
import ua.drabetor.app.v2.presentation.base.PasswordContainWhiteSpace
import ua.drabetor.app.v2.presentation.base.PasswordNotConfirmed
import ua.drabetor.app.v2.presentation.base.PasswordSame
import ua.drabetor.app.v2.presentation.base.PasswordToShort
import ua.drabetor.app.v2.presentation.deal.booking.ChangeConfirmPasswordObserver
import ua.drabetor.app.v2.presentation.deal.booking.ChangeNewPasswordObserver
import ua.drabetor.app.v2.presentation.deal.booking.ChangeOldPasswordObserver

/**
 * Change of the signed-in user's password: the three fields are validated on every edit (the
 * first rule broken is posted as errorMessage, null when none is), and the change is sent with
 * the current password.
 */
class ProfileEditChangePasswordViewModel(
    private val profileRepository: IProfileRepository
) : BaseViewModel() {

    /**
     * These are public and mutable so the fragment can write them directly. Each stays null until
     * its field is first edited, and updatePassword passes the values as they are.
     */
    val _oldPassword = MutableLiveData<String?>()
    val _newPassword = MutableLiveData<String?>()
    val _newConfirmedPassword = MutableLiveData<String?>()

    private val _isPasswordChanged = MutableLiveData<Boolean>()
    val isPasswordChanged: LiveData<Boolean> = _isPasswordChanged

    /**
     * True when the current password is given and the new one passes every rule and is confirmed.
     */
    val isPasswordsValid: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(_oldPassword, ChangeOldPasswordObserver(this@ProfileEditChangePasswordViewModel, this))
        addSource(_newPassword, ChangeNewPasswordObserver(this@ProfileEditChangePasswordViewModel, this))
        addSource(_newConfirmedPassword, ChangeConfirmPasswordObserver(this@ProfileEditChangePasswordViewModel, this))
    }

    /**
     * No error is shown until a new password is typed; a confirmation is only compared once it is
     * typed too.
     */
    fun validatePasswords(oldPassword: String, newPassword: String, confirmedPassword: String): Boolean {
        // The order decides which error wins. With an old password "old123", a new "ab c" reports
        // whitespace rather than shortness, "abc12" (5 characters) is too short, and "old123"
        // gives PasswordSame.
        val error: ErrorMsg? = when {
            newPassword.isEmpty() -> null
            newPassword.any { it.isWhitespace() } -> PasswordContainWhiteSpace()
            newPassword.length < MIN_PASSWORD_LENGTH -> PasswordToShort()
            newPassword == oldPassword -> PasswordSame()
            // A mismatch is reported only once the confirmation has text, so no error shows while
            // it is still empty.
            confirmedPassword.isNotEmpty() && confirmedPassword != newPassword -> PasswordNotConfirmed()
            else -> null
        }
        // postValue lets this run off the main thread, and posting null clears an earlier error.
        _errorMessage.postValue(error)
        // Validity is stricter than having no error. Old "old123", new "new123" and an empty
        // confirmation post no error but still return false.
        return error == null && oldPassword.isNotEmpty() && newPassword.isNotEmpty() &&
                confirmedPassword == newPassword
    }

    /**
     * Sends the change; a refused one (e.g. a wrong current password) comes back as a LoadErrorMsg
     * with the server's text.
     */
    fun updatePassword() {
        loadDataWithProgress(
            profileRepository.changePassword(
                _oldPassword.value,
                _newPassword.value,
                _newConfirmedPassword.value
            ),
            { response ->
                if (response.isSuccessful) {
                    _isPasswordChanged.postValue(true)
                } else {
                    _errorMessage.postValue(handleErrorBody(response.errorBody()))
                }
            }
        )
    }

    companion object {
        /**
         * Length counts characters, so "abcdef" passes and "abcde" does not.
         */
        const val MIN_PASSWORD_LENGTH = 6
    }
}
