/*
 * Gson model of an HTTP error body, in which every field may be null.
 */
package ua.drabetor.app.common

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    val message: String?,
    val id: String?,
    @SerializedName("display_to_user") val isDisplay: Boolean?
)
