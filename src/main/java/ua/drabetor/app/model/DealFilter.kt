/*
 * Holds the search criteria for deals and converts them to and from an Android Bundle, and to a
 * string map of request parameters. toBundle writes only non-zero, non-null values, and fromBundle
 * reads any missing key back as the same default the constructor uses, so a filter survives the
 * round trip. toMap writes the same keys as text. Dates go through Utils.iso8601 in every format.
 * Coordinates are set by either addUserLocation overload, from the device location, a stored city
 * or a given LatLng.
 */
package ua.drabetor.app.model

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.Utils
import ua.drabetor.app.utils.location.LocationService

class DealFilter(
        var q: String? = null,
        var categoryId: Long = 0,
        var cityId: Long = 0,
        var subcategoryIds: MutableList<Long> = mutableListOf(),
        var stationIds: MutableList<Long> = mutableListOf(),
        var activeFrom: Date? = null,
        var activeUntil: Date? = null,
        var minPrice: Int = 0,
        var maxPrice: Int = 0,
        var latitude: Float = 0f,
        var longitude: Float = 0f,
        var radius: Int = 0,
        var order: String? = null) {

    /**
     * Each coordinate falls back on its own: it takes the device's last location when one is
     * known, otherwise the float stored in prefs for the selected city.
     */
    fun addUserLocation(locationService: LocationService, prefs: Prefs) {
        latitude = locationService.lastLocation?.latitude?.toFloat() ?: prefs.getFloat("selectedCityLatitude")
        longitude = locationService.lastLocation?.longitude?.toFloat() ?: prefs.getFloat("selectedCityLongitude")
    }

    /**
     * Builds a fresh filter from args and ignores this instance's fields; it returns null only
     * when args is null. Missing numeric keys read as 0 and missing arrays as empty lists, which
     * match the constructor defaults.
     */
    fun fromBundle(args: Bundle?): DealFilter? {
        args ?: return null

        val filter = DealFilter()
        filter.q = args.getString(QUERY, null)
        filter.categoryId = args.getLong(CATEGORY_ID)
        filter.cityId = args.getLong(CITY_ID)
        filter.subcategoryIds = args.getLongArray(SUBCATEGORY_IDS)?.toTypedArray()?.toMutableList() ?: ArrayList()

        filter.stationIds = args.getLongArray(STATION_IDS)?.toTypedArray()?.toMutableList() ?: ArrayList()
        // Dates travel as strings made by Utils.iso8601, the same formatter that toBundle and
        // toMap use.
        filter.activeFrom = args.getString(COUPON_ACTIVE_FROM)?.let { Utils.iso8601.parse(it) }
        filter.activeUntil = args.getString(COUPON_ACTIVE_UNTIL)?.let { Utils.iso8601.parse(it) }
        filter.minPrice = args.getInt(MIN_PRICE)
        filter.maxPrice = args.getInt(MAX_PRICE)
        filter.latitude = args.getFloat(LATITUDE)
        filter.longitude = args.getFloat(LONGITUDE)
        filter.radius = args.getInt(RADIUS)
        filter.order = args.getString(ORDER)

        return filter
    }

    /**
     * Only non-zero numbers and non-null strings and dates are put, so fromBundle reads the
     * left-out keys back as the same defaults; a field that is exactly 0 counts as unset.
     */
    fun toBundle(): Bundle {
        val args = Bundle()
        q?.let { args.putString(QUERY, it) }
        if (categoryId != 0L) args.putLong(CATEGORY_ID, categoryId)
        if (cityId != 0L) args.putLong(CITY_ID, cityId)

        // The id lists are always written, even when empty.
        args.putLongArray(SUBCATEGORY_IDS, subcategoryIds.toLongArray())

        args.putLongArray(STATION_IDS, stationIds.toLongArray())
        activeFrom?.let { args.putString(COUPON_ACTIVE_FROM, Utils.iso8601.format(it)) }
        activeUntil?.let { args.putString(COUPON_ACTIVE_UNTIL, Utils.iso8601.format(it)) }
        if (minPrice != 0) args.putInt(MIN_PRICE, minPrice)
        if (maxPrice != 0) args.putInt(MAX_PRICE, maxPrice)
        if (latitude != 0f) args.putFloat(LATITUDE, latitude)
        if (longitude != 0f) args.putFloat(LONGITUDE, longitude)
        if (radius != 0) args.putInt(RADIUS, radius)
        order?.let { args.putString(ORDER, it) }

        return args
    }

    /**
     * Unlike toBundle, this leaves empty id lists out. Lists are joined with commas, so [3, 7]
     * becomes "3,7", and numbers use toString, so radius 5 becomes "5".
     */
    fun toMap(): HashMap<String, String> {
        val args = HashMap<String, String>()
        q?.let { args[QUERY] = it }
        if (categoryId != 0L) args[CATEGORY_ID] = categoryId.toString()
        if (cityId != 0L) args[CITY_ID] = cityId.toString()

        if (subcategoryIds.isNotEmpty()) args[SUBCATEGORY_IDS] = subcategoryIds.joinToString(",")

        if (stationIds.isNotEmpty()) args[STATION_IDS] = stationIds.joinToString(",")
        activeFrom?.let { args[COUPON_ACTIVE_FROM] = Utils.iso8601.format(it) }
        activeUntil?.let { args[COUPON_ACTIVE_UNTIL] = Utils.iso8601.format(it) }
        if (minPrice != 0) args[MIN_PRICE] = minPrice.toString()
        if (maxPrice != 0) args[MAX_PRICE] = maxPrice.toString()
        if (latitude != 0f) args[LATITUDE] = latitude.toString()
        if (longitude != 0f) args[LONGITUDE] = longitude.toString()
        if (radius != 0) args[RADIUS] = radius.toString()
        order?.let { args[ORDER] = it }

        return args
    }

    /**
     * A null argument keeps the current coordinates.
     */
    fun addUserLocation(lng: LatLng?) {
        latitude = lng?.latitude?.toFloat() ?: latitude
        longitude = lng?.longitude?.toFloat() ?: longitude
    }

    /**
     * Keys shared by the Bundle and the map.
     */
    companion object {
        const val QUERY = "q"
        const val CATEGORY_ID = "category_id"
        const val CITY_ID = "city_id"
        const val SUBCATEGORY_IDS = "subcategory_ids"
        const val STATION_IDS = "station_ids"
        const val COUPON_ACTIVE_FROM = "coupon_active_frame_from"
        const val COUPON_ACTIVE_UNTIL = "coupon_active_frame_until"
        const val MIN_PRICE = "min_price_higher_or_equal"
        const val MAX_PRICE = "min_price_lower_or_equal"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val RADIUS = "radius"
        const val ORDER = "order"
    }
}
