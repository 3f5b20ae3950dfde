/*
 * Represents the checkout profile load as pending, loaded with a ProfileUI, or failed with a
 * message.
 */
package ua.drabetor.app.feature.checkout.presentation.settings

import ua.drabetor.app.feature.profile.presentation.ProfileUI

sealed interface ProfileState {
    object Loading : ProfileState
    data class Success(
        val profile: ProfileUI
    ) : ProfileState

    data class Error(
        val msg: String
    ) : ProfileState
}
