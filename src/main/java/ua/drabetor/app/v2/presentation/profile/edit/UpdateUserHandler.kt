/*
 * Records in _isProfileUpdated whether a profile or password update succeeded, and on failure
 * posts the message that handleErrorBody derives from the error body.
 */
package ua.drabetor.app.v2.presentation.profile.edit

import retrofit2.Response
import ua.drabetor.app.model.User

class UpdateUserHandler(private val model: ProfileEditViewModel) : Function1<Response<User>, Unit> {
    override fun invoke(response: Response<User>) {
        model._isProfileUpdated.postValue(response.isSuccessful)
        if (!response.isSuccessful) {
            val errorMessage = model.handleErrorBody(response.errorBody())
            model._errorMessage.postValue(errorMessage)
        }
    }
}
