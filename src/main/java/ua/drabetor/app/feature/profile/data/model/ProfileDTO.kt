package ua.drabetor.app.feature.profile.data.model

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings, not the Kotlin names, must match the JSON keys. Some keys differ in
 * wording, such as invites_bonus_amount_summary for invitedBonuses, so changing an annotation
 * value stops that field from being filled. Unannotated fields (id, email, phone) match by
 * property name.
 */
data class ProfileDTO(
    val id: Long?,
    val email: String?,
    val phone: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("real_balance")
    val realBalance: Float?,
    @SerializedName("bonus_balance")
    val bonusBalance: Float?,
    @SerializedName("city_id")
    var cityId: Long?,
    @SerializedName("partner_id")
    val partnerId: Long?,
    @SerializedName("sex")
    var sex: String?,
    @SerializedName("is_confirmed")
    val isConfirmed: Boolean?,
    @SerializedName("coupons_count")
    val couponsCount: Int?,
    @SerializedName("mass_mailing")
    val massMailing: Boolean?,
    @SerializedName("proposal_mailing")
    val proposalMailing: Boolean?,
    @SerializedName("unpaid_orders_count")
    val unpaidOrdersCount: Int?,
    @SerializedName("invitation_url")
    val invitationUrl: String?,
    @SerializedName("invited_users_count")
    val invitedUsersCount: Int?,
    @SerializedName("invitation_sent_count")
    val invitationsSentCount: Int?,
    @SerializedName("invited_users_with_order_count")
    val invitedUsersWithOrderCount: Int?,
    @SerializedName("invites_bonus_amount_summary")
    val invitedBonuses: Float?,
    @SerializedName("viewed_deal_ids")
    val viewedDeals: List<Int>?
)
