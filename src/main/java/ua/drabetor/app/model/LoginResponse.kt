/*
 * Login result with a token, a user and a message. LoginProvider's toString returns its provider
 * string, such as "google" for GOOGLE.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.Expose

class LoginResponse {

    @Expose
    var token: AuthToken? = null

    @Expose
    var user: User? = null

    var message: String = ""

    enum class LoginProvider(val provider: String) {
        GOOGLE("google"),
        FACEBOOK("facebook");

        override fun toString(): String {
            return provider
        }
    }
}
