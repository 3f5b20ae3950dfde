/*
 * Gson-mapped bundle of available filter options.
 */
package ua.drabetor.app.model.filter

import com.google.gson.annotations.SerializedName

data class PossibleFilters(
    var location: LocationFilter?,
    @SerializedName("coupon_active_frames")
    var couponActiveFrames: Boolean = false,
    var order: List<String> = emptyList(),
    var price: PriceFilter?,
    var stations: List<SubwayFilter> = emptyList()
)
