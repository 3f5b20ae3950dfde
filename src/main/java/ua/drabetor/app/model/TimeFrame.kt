/*
 * Holds an activity window as two date strings and checks whether its end time is still ahead.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName
import java.util.Date
import ua.drabetor.app.utils.Utils

class TimeFrame {
    @SerializedName("active_from")
    var activeFrom = ""

    @SerializedName("active_until")
    var activeUntil = ""

    /**
     * A null parse result counts as time 0 and any parse exception counts as expired, so both give
     * false. An end time equal to now still counts as not expired.
     */
    val isNotExpired: Boolean
        get() = try {
            val date: Date? = Utils.iso8601.parse(activeUntil)
            (date?.time ?: 0L) >= System.currentTimeMillis()
        } catch (e: Exception) {
            false
        }
}
