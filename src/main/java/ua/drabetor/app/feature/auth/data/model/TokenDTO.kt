/*
 * Holds the parsed access token and its type, and joins them into one string.
 */
package ua.drabetor.app.feature.auth.data.model

import com.google.gson.annotations.SerializedName

data class TokenDTO(
    @SerializedName("access_token")
    val token: String?,
    @SerializedName("token_type")
    val tokenType: String?
) {
    /**
     * Type "Bearer" and token "abc" give "Bearer abc"; a blank type gives "abc".
     */
    val fullToken: String?
        get() = if (tokenType.isNullOrBlank()) {
            token
        } else {
            "$tokenType $token"
        }
}
