/*
 * Maps the snake_case JSON names onto the token and its type.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName

data class AuthToken(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("token_type")
    val tokenType: String = ""
)
