/*
 * Carries a refund request for a coupon: who asks, the chosen refund method, and the bank or
 * postal details that method may need. Gson annotations map the camelCase properties to snake_case
 * JSON keys.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName

/**
 * The nullable properties have no defaults, so every constructor call must pass them, even if only
 * as null.
 */
data class RefundRequest(
    @SerializedName("coupon_id")
    var couponId: Long = 0,
    @SerializedName("refund_method")
    var refundMethod: Int = 0,
    var fio: String = "",
    var phone: String = "",
    var reason: String = "",
    var comment: String?,
    var bank: String?,
    var inn: String?,
    var mfo: String?,
    @SerializedName("bank_account")
    var bankAccount: String?,
    @SerializedName("bankcard_number")
    var bankCardNumber: String?,
    @SerializedName("use_same_bankcard")
    var useSameBankCard: Boolean?,
    var egrpou: String?,
    var city: String?,
    @SerializedName("zip_code")
    var zipCode: String?,
    var street: String?,
    var region: String?,
    @SerializedName("house_number")
    var houseNumber: String?,
    @SerializedName("apartment_number")
    var apartmentNumber: Int?
)
