/*
 * Sets a mediator flag that is true only when the incoming value or the view model's recreate flag
 * is true and the current error is not EmailNotValid; otherwise it is false.
 */
package ua.drabetor.app.v2.presentation.deal.booking

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import ua.drabetor.app.v2.presentation.base.EmailNotValid
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditViewModel

class ProfileEditRecreateObserver(
    private val model: ProfileEditViewModel,
    private val data: MediatorLiveData<Boolean>
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        // The error is read at change time, so an EmailNotValid set later does not re-post.
        val isError = (model._errorMessage.value is EmailNotValid)
        if (t || model.isNeedRecreate.value == true) {
            data.postValue(!isError)
        } else data.postValue(false)
    }
}
