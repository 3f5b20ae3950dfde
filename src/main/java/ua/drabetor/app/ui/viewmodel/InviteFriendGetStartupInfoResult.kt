/*
 * Forwards the startup settings to startupInfoLiveData and posts nothing when the reply carries no
 * settings.
 */
package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.model.StartupInfo

class InviteFriendGetStartupInfoResult(
    private val viewModel: InviteFriendViewModel
) : (StartupInfo) -> Unit {

    override fun invoke(info: StartupInfo) {

        info.startupInfoSettings?.also(viewModel.startupInfoLiveData::postValue)

    }

}
