/*
 * Gson model of an awarded item, such as a code, with its expiry converted to epoch milliseconds.
 */
package ua.drabetor.app.model.game

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.utils.Utils

class GameResultItem {
    var id: Long = 0
    @SerializedName("is_used")
    var isUsed: Boolean = false
    var code: String = ""
    @SerializedName("finish_at")
    var finishAt: String = ""

    val finishAtMillis: Long
        get() = try {
            val date = Utils.iso8601.parse(finishAt)
            date?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
}
