/*
 * Gson model of a task history entry that reformats its ISO creation time as day.month.year and
 * reuses GameTask's status lookup.
 */
package ua.drabetor.app.model.game

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import ua.drabetor.app.utils.Utils

class GameTaskHistoryItem {
    var id: Long = 0
    @SerializedName("reward_amount")
    var rewardAmount: Int = 0
    @SerializedName("short_title")
    var title: String = ""
    var state: String = ""
    @SerializedName("created_at")
    var createdAt: String = ""

    /**
     * Parses createdAt, then formats its millisecond value with the shared pattern, so a
     * single-digit day or month gets a leading zero.
     */
    @get:Throws(ParseException::class)
    val date: String
        get() = dateFormat.format(Utils.iso8601.parse(createdAt)?.time) ?: ""

    val status: GameTask.TaskStatus
        get() = GameTask.TaskStatus.values().first { it.toString() == state }

    companion object {
        @SuppressLint("SimpleDateFormat")
        val dateFormat = SimpleDateFormat("dd.MM.yyyy")
    }
}
