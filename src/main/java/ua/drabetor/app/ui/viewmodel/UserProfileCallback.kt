/*
 * Posts a fetched user into whichever LiveData it was given, and getUserProfile passes
 * profileLiveData.
 */
package ua.drabetor.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import ua.drabetor.app.model.User

class UserProfileCallback(val receiver: MutableLiveData<User>) : (User) -> Unit {

    override fun invoke(response: User) {
        receiver.postValue(response)
    }
}
