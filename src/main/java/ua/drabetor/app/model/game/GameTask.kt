/*
 * Gson model of a game task whose raw state and type strings are resolved to enums by matching
 * each constant's toString value, plus a helper for the refresh-time label. Both enums override
 * toString to return their value, and the lookups compare against that value. Their code numbers
 * play no part in matching.
 */
package ua.drabetor.app.model.game

import android.content.Context
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import ua.drabetor.app.R
import java.util.Calendar

class GameTask {
    var id: Long = 0
    @SerializedName("reward_amount")
    var rewardAmount: Int = 0
    @SerializedName("category_id")
    var categoryId: Long = 0
    var title: String = ""
    var description: String = ""
    var type: String = ""
    var state: String = ""
    @SerializedName("external_url")
    var externalUrl: String = ""

    /**
     * first throws NoSuchElementException when state matches no constant, such as an empty string.
     */
    val status: TaskStatus
        get() = TaskStatus.values().first { it.toString() == state }

    val taskType: TaskType
        get() = TaskType.values().first { it.toString() == type }

    /**
     * Returns null for four task types. Otherwise it formats the hours left until midnight,
     * ignoring minutes: at 14:30 HOUR_OF_DAY is 14, giving 23 - 14 = 9.
     */
    fun getNextTime(context: Context): String? =
            when (taskType) {
                TaskType.ADD_COMMENT_IN_OTZIVUA,
                TaskType.ADD_COMMENT_IN_MARKET,
                TaskType.INVITE_FRIEND,
                TaskType.ADD_LIKE_IN_FACEBOOK -> null
                else -> String.format(
                        context.getString(R.string.time_task_refresh),
                        23 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                )
            }


    enum class TaskStatus(val code: Int, val value: String, @StringRes val localizedValueRes: Int) {
        NEW(200, "new", 0),
        STARTED(300, "started", R.string.task_started),
        COMPLETED(100, "completed", R.string.task_completed),
        DECLINED(400, "declined", R.string.task_declined);

        override fun toString(): String {
            return value
        }

        fun toLocalizedString(context: Context): String? {
            // NEW has no string resource, which is marked by 0, so it yields null.
            if (localizedValueRes == 0) return null

            return context.getString(localizedValueRes)
        }
    }

    enum class TaskType(val code: Int, val value: String) {
        SHARE(0, "share_deal"),
        ADD_COMMENT(1, "add_comment"),
        DO_ORDER(3, "do_order"),
        ADD_TO_FAVOURITE(4, "add_to_favorite"),
        ADD_COMMENT_IN_MARKET(5, "add_comment_to_market"),
        ADD_COMMENT_WITH_PHOTO(6, "add_comment_with_photo"),
        DO_ORDER_WITH_MIN_PRICE(7, "do_order_with_min_price"),
        ADD_LIKE_IN_FACEBOOK(8, "add_like_to_facebook"),
        ADD_COMMENT_IN_GOOGLE(9, "add_comment_to_google"),
        INVITE_FRIEND(10, "friends_invites"),
        ADD_COMMENT_IN_OTZIVUA(11, "add_comment_to_otzyvua");

        override fun toString(): String {
            return value
        }
    }
}
