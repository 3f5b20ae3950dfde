/*
 * Gson model of a daily activity entry whose expiry string converts to epoch milliseconds.
 */
package ua.drabetor.app.model.game

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.utils.Utils
import java.text.ParseException

class GameDayActivityResponse {
    var id: Long = 0
    @SerializedName("signin_in_roulette_count")
    var dayNumber: Int = 0
    @SerializedName("expires_in")
    var finishAt: String = ""
    var description: String = ""

    @Throws(ParseException::class)
    fun getFinishAtMillis(): Long {
        val date = Utils.iso8601.parse(finishAt)
        // A null parse result yields 0, while malformed text throws ParseException instead.
        return date?.time ?: 0
    }
}
