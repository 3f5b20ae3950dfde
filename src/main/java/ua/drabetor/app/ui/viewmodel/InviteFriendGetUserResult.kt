/*
 * Posts each fetched user to userLiveData unchanged, for observers of InviteFriendViewModel.
 */
package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.model.User

class InviteFriendGetUserResult(private val viewModel: InviteFriendViewModel) : (User) -> Unit {

    override fun invoke(it: User) {
        viewModel.userLiveData.postValue(it)
    }

}
