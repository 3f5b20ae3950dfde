/*
 * Serializable deal model whose properties are filled from JSON keys named by Gson annotations.
 * Some values are derived on read: the expiry time is parsed from the finish_at string, and an
 * empty pictures list falls back to the single picture. The closest-address and closest-map-item
 * searches apply the same coordinate and station filters to addresses and measure distance with
 * myDistanceTo. isActive combines the parsed expiry with the favourite flags, and the companion
 * holds comma-separated lists of JSON key names.
 */
package ua.drabetor.app.model.deal

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.ParseException
import ua.drabetor.app.myDistanceTo
import ua.drabetor.app.ui.map.MapItem
import ua.drabetor.app.utils.Utils

open class Deal : Serializable {

    var id: Long = 0

    @SerializedName("breadcrumb_category_id")
    var breadcrumbCategoryId: Long = 0

    @SerializedName("favorite_id")
    var favouriteId: Int = 0
        set(value) {
            if (value > 0) {
                isFavourite = true
            }
            field = value
        }
    var isFavourite: Boolean = false
    /**
     * Read by isActive only when no positive expiry time could be parsed.
     */
    var isFavouriteDealActive: Boolean = false

    @SerializedName("coupon_price")
    var price: Float = 0f

    @SerializedName("min_children_coupon_price")
    var minChildCouponPrice: Float = 0f

    @SerializedName("full_price")
    var fullPrice: Float = 0f

    @SerializedName("discount_price")
    var discountPrice: Float = 0f

    @SerializedName("discount_percentage")
    var discountPercentage: Int = 0

    @SerializedName("sold_coupons_count")
    var soldCouponsCount: Int = 0

    @SerializedName("finish_at")
    var finishAt: String = ""

    // Always derived from finishAt; the stored value is not read back
    var finishAtMillis: Long = 0
        get() {
            // A failed parse or a null parse result gives 0, which isActive treats as having no
            // finish time.
            return try {
                Utils.iso8601.parse(finishAt)?.time ?: 0
            } catch (e: ParseException) {
                0
            }
        }

    var type: String = ""

    var position: Long = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("short_title")
    var shortTitle: String = ""

    var address: String? = ""

    /**
     * Gson accepts either nearest_user_address or the alternate nearest_address key for this
     * property.
     */
    @SerializedName(alternate = ["nearest_address"], value = "nearest_user_address")
    var nearestAddress: String = ""

    @SerializedName("address_with_cities")
    var addressWithCities: String = ""

    var picture: DealPicture? = null

    var pictures: List<DealPicture> = listOf()
        get() {
            // An empty list with a non-null single picture is returned as a one-element list, so
            // callers get at least that picture.
            if (field.isEmpty() && picture != null) {
                return listOf(picture!!)
            }
            return field
        }

    var addresses: List<DealAddress> = listOf()

    /**
     * Returns null when no address qualifies, and on equal distances it keeps the earlier address
     * because the comparison is strict.
     */
    fun getClosestAddress(
        locationToCompare: LatLng,
        stationIds: Array<Long>? = null
    ): DealAddress? {
        var closestAddress: DealAddress? = null
        addresses.forEach {
            // An address is skipped if either coordinate is exactly 0.
            if (!(it.latitude == 0f || it.longitude == 0f)) {
                // Addresses without a station id are kept even when stationIds is given, and a
                // null stationIds disables this filter.
                if (it.station?.id != null && stationIds != null &&
                    it.station!!.id!! !in stationIds
                ) {
                    // no such station
                } else {
                    // Writes the distance into each kept address, so these objects hold distances
                    // from this call afterwards.
                    it.distance = locationToCompare myDistanceTo it.position
                    if (closestAddress == null || closestAddress!!.distance > it.distance) {
                        closestAddress = it
                    }
                }

            }
        }
        return closestAddress
    }

    /**
     * Uses the same filters as getClosestAddress but keeps the distance in a new MapItem and
     * leaves the addresses unchanged.
     */
    fun getClosestMapItem(
        locationToCompare: LatLng,
        position: Int,
        stationIds: Array<Long>? = null
    ): MapItem? {
        var closestMapItem: MapItem? = null
        addresses.forEach {
            if (!(it.latitude == 0f || it.longitude == 0f)) {
                if (it.station?.id != null && stationIds != null &&
                    it.station!!.id!! !in stationIds
                ) {
                    // no such station
                } else {
                    val mapItem =
                        MapItem(id, position, it.position, this, locationToCompare myDistanceTo it.position)

                    if (closestMapItem == null || closestMapItem!!.distance > mapItem.distance) {
                        closestMapItem = mapItem
                    }
                }

            }
        }
        return closestMapItem
    }

    @SerializedName("badges")
    var badges: List<DealBadge> = listOf()

    /**
     * A positive parsed expiry decides on its own: the deal is active if that time is still in the
     * future. An expiry of 0 falls back to the favourite flags, so a non-favourite deal is
     * inactive.
     */
    fun isActive(): Boolean {
        if (finishAtMillis > 0L) {
            return finishAtMillis > System.currentTimeMillis()
        }
        // This is equivalent to isFavourite && isFavouriteDealActive.
        return when (isFavourite) {
            true -> isFavouriteDealActive
            false -> false
        }
    }

    companion object {
        /**
         * Comma-separated JSON key names with no spaces between the entries.
         */
        const val fields =
            "id,finish_at,coupon_price,full_price,min_children_coupon_price," +
                    "discount_price,discount_percentage,type,title,short_title,address,nearest_user_address" +
                    ",address_with_cities,sold_coupons_count,pictures,position" +
                    ",addresses,favorite_id,campaign_url,badges"
        const val fieldsTopDeals =
            "id,full_price,nearest_user_address,discount_price,coupon_price,discount_percentage" +
                    ",address,short_title,title,min_children_coupon_price,pictures,displayed_fields" +
                    ",finish_at,breadcrumb_category_id,favorite_id,campaign_url,badges"
    }

}
