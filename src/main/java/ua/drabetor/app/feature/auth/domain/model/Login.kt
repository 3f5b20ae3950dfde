/*
 * Holds what a successful login returns: a token, the user profile and a message.
 */
package ua.drabetor.app.feature.auth.domain.model

import ua.drabetor.app.feature.profile.domain.model.Profile

data class Login(
        val token: Token,
        val user: Profile,
        val message: String
)
