/*
 * Holds a user's favourite as Gson maps it; fromDeal builds a campaign favourite for a deal in a
 * city.
 */
package ua.drabetor.app.model.deal

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.DrabetorApplication

class FavouriteDeal {

    var id: Long = 0L
    /**
     * Each new instance starts with DrabetorApplication.BASE_URL.
     */
    var provider = DrabetorApplication.BASE_URL

    @SerializedName("user_id")
    var userId: Long = -1

    @SerializedName("city_id")
    var cityId: Long = 0L

    @SerializedName("favoritable_id")
    var favourableId: Long = 0L

    @SerializedName("favoritable_type")
    var favourableType: String = ""
    var createdAt: Long = 0L

    @SerializedName("favoritable")
    var deal: Deal? = null


    companion object {
        /**
         * Sets only the favoured id, type Campaign and city; id, userId and createdAt keep their
         * defaults.
         */
        fun fromDeal(dealId: Long,cityId: Long): FavouriteDeal {
            val result = FavouriteDeal()
            result.favourableId = dealId
            result.favourableType = TYPE_CAMPAIGN
            result.cityId = cityId

            return result
        }
        const val TYPE_CAMPAIGN = "Campaign"
        const val TYPE_DISCOUNT = "Discount"
        const val TYPE_MERCHANT = "Merchant"
        const val FIELDS = ""
    }
}
