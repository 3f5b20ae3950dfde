/*
 * Gson-serialized attributes for ordering coupons: a deal, a coupon count and a city, under
 * snake_case keys.
 */
package ua.drabetor.app.model.order

import com.google.gson.annotations.SerializedName

data class OrderedCouponsAttributes(
        @SerializedName("deal_id") val dealId: Long,
        val count: Int,
        @SerializedName("city_id") val cityId: Long
)
