/*
 * Gson request body for a one-step purchase, with required ordered coupons, coupon code and
 * payment method, plus optional phone, installment month counts and UTM tags that default to null.
 */
package ua.drabetor.app.feature.checkout.data.model

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.model.order.OrderedCouponsAttributes

data class OneStepPurchaseBody(
    @SerializedName("ordered_coupons_attributes") val orderedCouponsAttributes : List<OrderedCouponsAttributes>,
    @SerializedName("purchase_coupon_code") val purchaseCouponCode: String,
    @SerializedName("payment_method") val paymentMethod: String,
    @SerializedName("mono_phone") val phono: String? = null,
    @SerializedName("privat_part_months") val parts: Int? = null,
    @SerializedName("mono_part_months") val monoParts: Int? = null,
    @SerializedName("utm_source") val utmSource: String? = null,
    @SerializedName("utm_medium") val utmMedium: String? = null,
    @SerializedName("utm_campaign") val utmCampaign: String? = null,
    @SerializedName("utm_content") val utmContent: String? = null,
    @SerializedName("utm_term") val utmTerm: String? = null,
)
