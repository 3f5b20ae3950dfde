/*
 * Holds one payment transaction for an order in the form Gson reads from or writes to JSON.
 * SerializedName maps the snake_case keys onto the fields.
 */
package ua.drabetor.app.model.order

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and any key missing from
 * the JSON keeps its default.
 */
data class PaymentTransaction(
    var id: Long = 0,
    @SerializedName("order_id")
    var orderId: Long = 0,
    @SerializedName("payment_method_id")
    var paymentMethodId: Int = 0,
    @SerializedName("payment_method_type")
    var paymentMethodType: String = "",
    var amount: Float = 0f,
    var status: String = "",
    @SerializedName("discount_amount")
    var discountAmount: Float = 0f,
    var currency: String = "",
    @SerializedName("order_title")
    var orderTitle: String = "",
    @SerializedName("deal_ids")
    var dealIds: List<Long> = listOf()
)
