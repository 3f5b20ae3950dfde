/*
 * Runs account deletion through the base view model's progress loader and exposes the outcome as
 * two Boolean flags, both starting false. The success and error callback objects each get this
 * view model and post true to the matching flag. Observers therefore watch deleteSuccess or
 * deleteError.
 */
package ua.drabetor.app.v2.presentation.profile.edit.deleteaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.v2.presentation.base.BaseViewModel

class DeleteAccountViewModel(val profileRepository: IProfileRepository) : BaseViewModel() {

    val _deleteSuccess = MutableLiveData<Boolean>(false)
    val deleteSuccess: LiveData<Boolean> = _deleteSuccess

    val _deleteError = MutableLiveData<Boolean>(false)
    val deleteError: LiveData<Boolean> = _deleteError

    /**
     * Deletes the signed-in user's account, confirmed by the password.
     */
    fun deleteAccount(password: String) {
        loadDataWithProgress(
            profileRepository.deleteAccount(password),
            onComplete = DeleteAccountOnSuccess(this),
            onError = DeleteAccountOnError(this)
        )
    }

}
