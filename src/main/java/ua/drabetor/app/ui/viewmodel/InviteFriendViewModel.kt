/*
 * Starts three requests through loadData. Two of them fetch the profile and the startup settings,
 * and their handlers post the results into the two LiveData fields. The third sends an invite
 * action whose reply is dropped.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import org.kodein.di.generic.instance
import ua.drabetor.app.model.StartupInfoSettings
import ua.drabetor.app.model.User
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.repository.IStartupRepository
import ua.drabetor.app.utils.getTokenByCurrentUser

class InviteFriendViewModel(context: Context) : BaseViewModel(context) {

    private val profileRepository: IProfileRepository by instance()

    private val startupRepository: IStartupRepository by instance()

    val userLiveData = MutableLiveData<User>()
    val startupInfoLiveData = MutableLiveData<StartupInfoSettings>()

    /**
     * Unlike the other calls here, the token is passed as returned, possibly null, without
     * orEmpty.
     */
    fun getUser() = loadData(
        profileRepository.getProfileFromNetwork(getTokenByCurrentUser(prefs)),
        InviteFriendGetUserResult(this)
    )

    fun getStartupInfo() = loadData(startupRepository.getFromNetwork(), InviteFriendGetStartupInfoResult(this))

    /**
     * Sends the fixed action name share with the user's token, or an empty string when there is
     * none.
     */
    fun sendInviteAction() = loadData(
        profileRepository.sendInviteAction("share", getTokenByCurrentUser(prefs).orEmpty()),
        InviteFriendSendInviteResult
    )
}
