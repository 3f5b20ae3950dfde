/*
 * Lists the social sign-in providers.
 */
package ua.drabetor.app.feature.auth.domain.model

import java.util.Locale

enum class LoginSocialProvider {
    GOOGLE, FACEBOOK;

    /**
     * ROOT keeps the text locale-independent; for example, GOOGLE always becomes "google".
     */
    override fun toString(): String = name.lowercase(Locale.ROOT)
}
