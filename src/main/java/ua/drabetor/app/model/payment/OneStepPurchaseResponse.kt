/*
 * Holds the server's reply to a one-step purchase as read by Gson, with snake_case JSON keys
 * mapped onto camelCase properties. Because the class has a no-argument constructor, any key
 * missing from the JSON leaves its property at the zero, empty or null value set here.
 */
package ua.drabetor.app.model.payment

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.model.order.OrderedCoupon

class OneStepPurchaseResponse {
    var id: Long = 0
    @SerializedName("order_id")
    var orderId: Long = 0
    @SerializedName("partner_id")
    var partnerId: Long = 0
    @SerializedName("total_price")
    var totalPrice: Float = 0f
    @SerializedName("return_discount_amount")
    var returnDiscountAmount: Float = 0f
    @SerializedName("transaction_id")
    var transactionId: Long = 0
    var paid: Boolean = false
    var status: String = ""
    @SerializedName("ordered_coupons")
    var orderedCoupons: List<OrderedCoupon> = emptyList()
    /**
     * The property name differs from its privat_part_token_url key.
     */
    @SerializedName("privat_part_token_url")
    var partUrl: String = ""
    @SerializedName("remember_card")
    var rememberCard: WfpPaymentInfo? = null
    var credentials: PurchaseCredentials? = null
    var html: String? = ""
    var coupons: List<Coupon> = emptyList()
    var reason: String = ""
}
