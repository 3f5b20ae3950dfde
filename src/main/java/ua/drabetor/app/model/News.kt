/*
 * Holds one news item as parsed by Gson, with snake_case JSON keys mapped through @SerializedName.
 * Every constructor parameter has a default, so a missing key leaves that default in place. The
 * two getters turn the ISO 8601 date strings into epoch milliseconds.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.utils.Utils
import java.text.ParseException

data class News (
        var id: Long = 0,
        var title: String = "",
        var body: String = "",

        @SerializedName("deal_id")
        var dealId: Long = 0,

        @SerializedName("category_id")
        var categoryId: Long = 0,

        @SerializedName("start_at")
        var startAt: String = "",
        @SerializedName("end_at")
        var endAt: String = "",

        @SerializedName("viewed")
        var viewed: Boolean? = false,

        @SerializedName("city_ids")
        var cityIds: List<Long> = emptyList(),

        var provider: String = DrabetorApplication.BASE_URL,
        var isSeenByUser: Boolean = false,
        var status: NewsStatus = NewsStatus.NEW,
        var cityId: Long = -1
        ){

    @Throws(ParseException::class)
    fun getEndAtMillis(): Long {
        // Parses endAt with the shared formatter and gives 0 when the result is null. Unparseable
        // text may throw ParseException, which the annotation declares for Java callers.
        return Utils.iso8601.parse(endAt)?.time ?: 0
    }

    fun getStartAtMillis(): Long {
        // Epoch millis of startAt, or 0 when the parse yields null.
        return Utils.iso8601.parse(startAt)?.time ?: 0
    }
}
