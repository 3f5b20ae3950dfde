/*
 * Holds one ordered coupon as Gson parses it; every field is nullable, and the city_id key fills
 * cityId.
 */
package ua.drabetor.app.feature.checkout.data.model

import com.google.gson.annotations.SerializedName

data class OrderedCouponDTO(
    var id: Long?,
    var price: Float?,
    @SerializedName("city_id") var cityId: Long?,
    var count: Int?,
    var type: String?,
    var deal: OrderedDealDTO?
)
