/*
 * Holds a user's profile: contact details, balances, mailing flags, invitation counters and viewed
 * deals.
 */
package ua.drabetor.app.feature.profile.domain.model

/**
 * cityId and sex are var and count in equals and hashCode, so changing them breaks lookups of a
 * stored instance.
 */
data class Profile(
    val id: Long,
    val email: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val realBalance: Float,
    val bonusBalance: Float,
    var cityId: Long,
    val partnerId: Long,
    var sex: String,
    val isConfirmed: Boolean,
    val couponsCount: Int,
    val massMailing: Boolean,
    val proposalMailing: Boolean,
    val unpaidOrdersCount: Int,
    val invitationUrl: String,
    val invitedUsersCount: Int,
    val invitationsSentCount: Int,
    val invitedUsersWithOrderCount: Int,
    val invitedBonuses: Float,
    val viewedDeals: List<Int>
)
