package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.model.BaseResponse

/**
 * A stateless object, so one instance serves all calls.
 */
object InviteFriendSendInviteResult : (BaseResponse) -> Unit {

    override fun invoke(it: BaseResponse) {
        // The response of the invite request is ignored.
    }

}
