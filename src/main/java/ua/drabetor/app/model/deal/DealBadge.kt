/*
 * Holds a badge's text and colors as nullable strings, with Gson reading the snake_case keys.
 */
package ua.drabetor.app.model.deal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DealBadge(
        var content: String?,
        @SerializedName("background_color")
        var backgroundColor: String?,
        @SerializedName("text_color")
        var text_color: String?,
        var advertisment: Boolean = false
) : Serializable
