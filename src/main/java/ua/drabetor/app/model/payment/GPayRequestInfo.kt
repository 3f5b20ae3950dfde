/*
 * Describes the JSON body for a Google Pay order, with the wallet's payment data, the contact
 * phone, the coupons ordered, an optional purchase coupon code and UTM campaign tags. Gson maps
 * each property to the snake_case key in its annotation. Every field has a default, so the object
 * can be built with only the values a caller has.
 */
package ua.drabetor.app.model.payment

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.model.order.OrderedCouponsAttributes

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor. Numbers
 * start at 0, strings at empty and UTM tags at null, which default Gson leaves out of the JSON.
 * The three var fields can be reset after construction, and the method stays the Google Pay value
 * unless changed.
 */
data class GPayRequestInfo(
    @SerializedName(value = "gp_api_version") val version: Int = 0,
    @SerializedName(value = "gp_api_version_minor") val versionMinor: Int = 0,
    @SerializedName(value = "gp_pm_description") val description: String = "",
    @SerializedName(value = "gp_pm_type") val type: String = "",
    @SerializedName(value = "gp_pmt_card_network") val cardNetwork: String = "",
    @SerializedName(value = "gp_pmt_card_details") val cardDetails: String = "",
    @SerializedName(value = "gp_tokenization_type") val tokenizationType: String = "",
    @SerializedName(value = "gp_token") val token: String = "",
    @SerializedName(value = "phone") val phoneNumber: String = "",
    @SerializedName(value = "ordered_coupons_attributes") var orderedCouponsAttributes: List<OrderedCouponsAttributes>? = listOf(),
    @SerializedName(value = "purchase_coupon_code") var purchasedCoupon: String = "",
    @SerializedName(value = "payment_method") var method: String = PaymentType.GooglePay.paymentType,
    @SerializedName(value = "utm_source") val utmSource: String? = null,
    @SerializedName(value = "utm_medium") val utmMedium: String? = null,
    @SerializedName(value = "utm_campaign") val utmCampaign: String? = null,
    @SerializedName(value = "utm_content") val utmContent: String? = null,
    @SerializedName(value = "utm_term") val utmTerm: String? = null
)
