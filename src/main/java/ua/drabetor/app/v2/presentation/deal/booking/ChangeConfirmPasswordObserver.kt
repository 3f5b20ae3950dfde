/*
 * Re-runs the view model's three-password check whenever the confirmation field changes. It pairs
 * the new value with the stored old and new passwords, with null as empty, and posts the result.
 */
package ua.drabetor.app.v2.presentation.deal.booking

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import ua.drabetor.app.v2.presentation.profile.edit.changepassword.ProfileEditChangePasswordViewModel

class ChangeConfirmPasswordObserver(
    private val model: ProfileEditChangePasswordViewModel,
    private val data: MediatorLiveData<Boolean>
) : Observer<String?> {
    override fun onChanged(t: String?) {
        model.validatePasswords(
            model._oldPassword.value ?: "",
            model._newPassword.value ?: "",
            t ?: "",
        ).also {
            // postValue delivers on the main thread later, so quick successive changes may show
            // only the last result.
            data.postValue(it)
        }
    }
}
