/*
 * Holds startup settings mapped by Gson: currency, sign-up and referral bonus amounts, contact
 * details, several category ids, a minimal payment amount and flags. Its one derived value joins
 * the booking contacts into a single string.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ua.drabetor.app.model.category.Category

/**
 * Every property is a var, so an instance can be changed after parsing. Several JSON keys differ
 * from the property names, such as eda_id, which maps to foodCategoryId.
 */
data class StartupInfoSettings(
    @field:Expose
    var currency: String = "",

    @SerializedName("bonus_for_sign_up")
    var bonusForSignUp: Int = 0,

    @SerializedName("bonus_for_friend_sign_up")
    var bonusForFriendSignUp: Int = 0,

    @SerializedName("bonus_for_friend_first_purchase")
    var bonusForFriendFirstPurchase: Int = 0,

    @SerializedName("hotel_booking_contacts")
    var hotelBookingContacts: List<String>?,

    @SerializedName("contact_phone")
    var contactPhone: String?,

    @SerializedName("partnership_email")
    var partnershipEmail: String?,

    @SerializedName("capital_city_sid")
    var capitalCitySid: String?,

    @SerializedName("legal_address")
    var legalAddress: String?,

    @SerializedName("terminal_payment_method_id")
    var terminalPaymentMethodId: Int = 0,

    @SerializedName("eda_id")
    var foodCategoryId: Long = 0,

    @SerializedName("razvlechenija_id")
    var entertainmentCategoryId: Long = 0,

    @SerializedName("turizm_id")
    var tourismCategoryId: Long = 0,

    @SerializedName("prazdniki")
    var holidayCategory: Category?,

    @SerializedName("payment_transaction_minimal_amount")
    var paymentTransactionMinimalAmount: Int = 0,

    var provider: String = "",

    var updatedAt: Long = 0,

    @SerializedName("checkback_section")
    var checkbackSection: Boolean = false,
) {
    /**
     * Trims each contact and joins them with newlines, so [" a ", "b"] gives "a\nb". The result is
     * null when the list is null and empty when the list is empty.
     */
    val bookingPhonesMappedLinks: String?
        get() = hotelBookingContacts?.joinToString("\n") { phone -> phone.trim() }
}
