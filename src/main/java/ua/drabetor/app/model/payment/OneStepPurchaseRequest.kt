/*
 * Describes the JSON body for buying coupons in one request, with Gson mapping each property to
 * its annotated snake_case key.
 */
package ua.drabetor.app.model.payment

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.model.order.OrderedCouponsAttributes

/**
 * The coupon list, coupon code and method are required. Card, part-payment months and UTM tags are
 * optional and null by default, so default Gson omits them. Card has no annotation and is sent
 * under the key "card".
 */
data class OneStepPurchaseRequest(
    @SerializedName(value = "ordered_coupons_attributes") val orderedCouponsAttributes: List<OrderedCouponsAttributes>,
    @SerializedName(value = "purchase_coupon_code") val purchaseCouponCode: String,
    @SerializedName(value = "payment_method") val paymentMethod: String,
    val card: Card? = null,
    @SerializedName(value = "privat_part_months") val parts: Int? = null,
    @SerializedName(value = "utm_source") val utmSource: String? = null,
    @SerializedName(value = "utm_medium") val utmMedium: String? = null,
    @SerializedName(value = "utm_campaign") val utmCampaign: String? = null,
    @SerializedName(value = "utm_content") val utmContent: String? = null,
    @SerializedName(value = "utm_term") val utmTerm: String? = null
)
