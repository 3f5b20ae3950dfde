/*
 * Holds a user profile read from JSON, where each SerializedName annotation maps a snake_case key
 * to a property and the defaults cover values the payload leaves out. Besides the data, it builds
 * display names for the user and turns the editable fields back into request parameters.
 */
package ua.drabetor.app.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import ua.drabetor.app.DrabetorApplication

data class User(
    val id: Long = 0,
    var email: String = "",
    var phone: String? = "",
    @SerializedName("first_name")
    var firstName: String = "",
    @SerializedName("last_name")
    var lastName: String = "",
    @SerializedName("real_balance")
    val realBalance: Double = 0.0,
    @SerializedName("bonus_balance")
    val bonusBalance: Double = 0.0,
    @SerializedName("city_id")
    var cityId: Long = 0,
    @SerializedName("partner_id")
    val partnerId: Long = 0,
    @SerializedName("sex")
    var sex: String? = "",
    @SerializedName("is_confirmed")
    val isConfirmed: Boolean = false,
    @SerializedName("coupons_count")
    val couponsCount: Int = 0,
    @SerializedName("mass_mailing")
    val massMailing: Boolean = false,
    @SerializedName("proposal_mailing")
    val proposalMailing: Boolean = false,
    @SerializedName("unpaid_orders_count")
    val unpaidOrdersCount: Int = 0,
    @SerializedName("invitation_url")
    val invitationUrl: String = "",
    @SerializedName("invited_users_count")
    val invitedUsersCount: Int = 0,
    @SerializedName("invitation_sent_count")
    val invitationsSentCount: Int = 0,
    @SerializedName("invited_users_with_order_count")
    val invitedUsersWithOrderCount: Int = 0,
    @SerializedName("invites_bonus_amount_summary")
    val invitedBonuses: Float = 0.0f,
    @SerializedName("viewed_deal_ids")
    val viewedDeals: List<Int> = listOf(-1),
    @SerializedName("device_token")
    val deviceToken: String = "",
    var provider: String = DrabetorApplication.BASE_URL,
    var updatedAt: Long = System.currentTimeMillis()
) {

    enum class Sex(val sex: String, val code: Int) {
        /**
         * toString gives the letter code, with an empty string for UNKNOWN, and toInt gives the
         * number from 0 to 2.
         */
        UNKNOWN("", 0), MALE("M", 1), FEMALE("F", 2);

        override fun toString(): String {
            return this.sex
        }

        fun toInt(): Int {
            return code
        }
    }

    fun getName(): String {
        // Falls back to the local part of the e-mail when no first or last name is set
        val defaultName = run {
            var clearedName = ""
            if (!TextUtils.isEmpty(this.email)) {
                val index = this.email.indexOf('@')
                if (index != -1) {
                    clearedName = email.substring(0, index)
                }
            }
            // The fixed placeholder also covers an email with no '@' or one that starts with '@',
            // such as "@x.com".
            if (TextUtils.isEmpty(clearedName)) "Без имени" else clearedName
        }

        var name = ""
        if (!TextUtils.isEmpty(this.firstName)) {
            name += "$firstName"
        }
        if (!TextUtils.isEmpty(this.lastName)) {
            if (name.isNotEmpty()) name += " "
            name += "$lastName"
        }
        if (TextUtils.isEmpty(name)) {
            name = defaultName
        }
        return name
    }

    // Unlike getName, this checks for blank names rather than empty ones and has no fallback, so a
    // first name of "Ann" with no last name gives "Ann " with a trailing space.
    fun getFullName(): String {
        val builder = StringBuilder()
        if (firstName.isNotBlank()) {
            builder.append(firstName)
            builder.append(" ")
        }
        if (lastName.isNotBlank()) {
            builder.append(lastName)
        }
        return builder.toString()
    }

    // Every key wraps a property name in user[...]. Sex and phone are left out only when null, so
    // an empty string is still sent.
    fun toFieldMap(): MutableMap<String, Any> {
        val result = mutableMapOf<String, Any>()
        result["user[first_name]"] = firstName
        result["user[last_name]"] = lastName
        if (sex != null) {
            // The cast is needed because sex is a mutable nullable property, which the null check
            // cannot smart-cast.
            result["user[sex]"] = sex as Any
        }
        result["user[city_id]"] = cityId
        result["user[email]"] = email
        if (phone != null) {
            result["user[phone]"] = phone as Any
        }
        return result
    }
}
