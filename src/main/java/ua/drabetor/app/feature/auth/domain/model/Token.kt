package ua.drabetor.app.feature.auth.domain.model

/**
 * The Authorization value of a signed-in user, e.g. "Bearer abc"; empty when none was given.
 */
data class Token(val token: String)
