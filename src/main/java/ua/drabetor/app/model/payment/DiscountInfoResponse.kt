/*
 * Carries discount details that Gson parses from a JSON response. SerializedName maps the
 * snake_case keys onto these mutable fields.
 */
package ua.drabetor.app.model.payment

import com.google.gson.annotations.SerializedName

class DiscountInfoResponse {
    /**
     * Gson builds this class through its no-arg constructor, so any key missing from the JSON
     * keeps the initial value set here.
     */
    var active = false
    var discount = 0
    @SerializedName("discount_in_percents")
    var discountInPercents = false
    @SerializedName("result_discount")
    var resultDiscount: Float = 0.toFloat()
    @SerializedName("result_price")
    var resultPrice: Float = 0.toFloat()
    var id = ""
    @SerializedName("min_total_price")
    var minTotalPrice: Float = 5.toFloat()
    @SerializedName("min_order_amount")
    var minOrderAmount = 1
    @SerializedName("max_uses_count")
    var maxUsesCount = 1
    @SerializedName("uses_count")
    var usesCount = 1
    var categories: Array<Int> = arrayOf()
}
