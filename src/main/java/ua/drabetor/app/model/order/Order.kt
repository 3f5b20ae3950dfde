/*
 * Describes an order as Gson reads it from JSON, with its payment, bonus, coupon-discount and
 * ordered-coupon details, on top of BaseResponse.
 */
package ua.drabetor.app.model.order

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.model.BaseResponse

data class Order(
    var id: Long = 0,
    var paid: Boolean = false,
    var status: String = "",
    @SerializedName("total_price")
    var totalPrice: Float = 0f,
    @SerializedName("bonus_paid_amount")
    var bonusPaidAmount: Float = 0f,
    var money: Boolean = false,
    @SerializedName("purchase_coupon_id")
    var purchaseCouponId: Int = 0,
    var accessToken: String = "",
    @SerializedName("outgoing_amount")
    var outgoingAmount: Int = 0,
    @SerializedName("return_discount_amount")
    var returnDiscountAmount: Float = 0f,
    @SerializedName("purchase_coupon_in_percents")
    var purchaseCouponInPercents: Boolean = false,
    @SerializedName("purchase_coupon_discount")
    var purchaseCouponDiscount: Int = 0,
    @SerializedName("payment_transaction")
    var paymentTransaction: PaymentTransaction? = null,
    @SerializedName("ordered_coupons")
    var orderedCoupons: List<OrderedCoupon> = emptyList()
) : BaseResponse()
