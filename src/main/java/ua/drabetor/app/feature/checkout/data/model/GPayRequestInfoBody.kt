/*
 * Carries the request body for placing an order paid with Google Pay. It holds the Google Pay API
 * version, card description, type, network and details, and the payment token, plus the phone,
 * ordered coupons, promo code, payment method and UTM tags.
 */
package ua.drabetor.app.feature.checkout.data.model

import com.google.gson.annotations.SerializedName

import ua.drabetor.app.model.order.OrderedCouponsAttributes
import ua.drabetor.app.model.payment.PaymentType

/**
 * Gson writes each property under its annotated key. With Gson's default settings the null UTM
 * fields are left out of the JSON, while the empty-string defaults are sent as empty strings. The
 * method defaults to the Google Pay payment type.
 */
data class GPayRequestInfoBody(
    @SerializedName("gp_api_version")
    val version: Int = 0,
    @SerializedName("gp_api_version_minor")
    val versionMinor: Int = 0,
    @SerializedName("gp_pm_description")
    val description: String = "",
    @SerializedName("gp_pm_type")
    val type: String = "",
    @SerializedName("gp_pmt_card_network")
    val cardNetwork: String = "",
    @SerializedName("gp_pmt_card_details")
    val cardDetails: String = "",
    @SerializedName("gp_tokenization_type")
    val tokenizationType: String = "",
    @SerializedName("gp_token")
    val token: String = "",

    @SerializedName("phone")
    val phoneNumber: String = "",

    @SerializedName("ordered_coupons_attributes")
    var orderedCouponsAttributes: List<OrderedCouponsAttributes>? = listOf(),

    @SerializedName("purchase_coupon_code")
    var purchasedCoupon: String = "",

    @SerializedName("payment_method")
    var method: String = PaymentType.GooglePay.paymentType,

    @SerializedName("utm_source")
    val utmSource: String? = null,

    @SerializedName("utm_medium")
    val utmMedium: String? = null,

    @SerializedName("utm_campaign")
    val utmCampaign: String? = null,

    @SerializedName("utm_content")
    val utmContent: String? = null,

    @SerializedName("utm_term")
    val utmTerm: String? = null,

    )
