/*
 * Holds a sign-in reply: optional token, user profile and message.
 */
package ua.drabetor.app.feature.auth.data.model

import ua.drabetor.app.feature.profile.data.model.ProfileDTO

data class LoginDTO(
    val token: TokenDTO?,
    val user: ProfileDTO?,
    val message: String?
)
