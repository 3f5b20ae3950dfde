/*
 * When the old-password field changes, runs the view model's password validation with that value
 * and the current new and confirmation values, then posts the boolean to the mediator.
 */
package ua.drabetor.app.v2.presentation.deal.booking

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import ua.drabetor.app.v2.presentation.profile.edit.changepassword.ProfileEditChangePasswordViewModel

class ChangeOldPasswordObserver(
    private val model: ProfileEditChangePasswordViewModel,
    private val data: MediatorLiveData<Boolean>
) : Observer<String?> {
    override fun onChanged(t: String?) {
        model.validatePasswords(
            t ?: "",
            model._newPassword.value ?: "",
            model._newConfirmedPassword.value ?: ""
        ).also {
            data.postValue(it)
        }
    }
}
