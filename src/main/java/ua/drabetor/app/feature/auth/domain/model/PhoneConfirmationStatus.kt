/*
 * Holds the result of a confirmation check: its status, a token, the profile and a message.
 */
package ua.drabetor.app.feature.auth.domain.model

import ua.drabetor.app.feature.profile.domain.model.Profile

data class PhoneConfirmationStatus(
        val status: PhoneConfirmationStatusType,
        val token: Token,
        val user: Profile,
        val message: String
)
