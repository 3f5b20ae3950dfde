/*
 * Gson-mapped record of one ordered coupon, holding its price, count, city and the nested ordered
 * deal.
 */
package ua.drabetor.app.model.order

import com.google.gson.annotations.SerializedName

data class OrderedCoupon(
        var id: Long = 0,
        var price: Float = 0f,
        @SerializedName("city_id") var cityId: Long = 0,
        var count: Int = 0,
        var type: String = "",
        var deal: OrderedDeal? = null
)
