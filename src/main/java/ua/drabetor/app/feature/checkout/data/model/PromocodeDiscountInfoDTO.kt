/*
 * Gson model of a promo code check result, with all fields nullable and snake_case keys for both
 * amounts.
 */
package ua.drabetor.app.feature.checkout.data.model

import com.google.gson.annotations.SerializedName

data class PromocodeDiscountInfoDTO(
    val id: String?,
    val active: Boolean?,
    @SerializedName("result_discount") val resultDiscount: Float?,
    @SerializedName("result_price") val resultPrice: Float?,
)
