package ua.drabetor.app.feature.deals.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves absent keys as null. SerializedName maps the
 * snake_case keys. nearestAddress accepts either nearest_user_address or nearest_address. price
 * comes from coupon_price, not full_price.
 */
data class DealDTO(
    val id: Long?,
    @SerializedName("finish_at")
    val finishAt: String?,
    @SerializedName("coupon_price")
    val price: Float?,
    @SerializedName("min_children_coupon_price")
    val minChildCouponPrice: Float?,
    @SerializedName("discount_price")
    val discountPrice: Float?,
    @SerializedName("discount_percentage")
    val discountPercentage: Int?,
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("short_title")
    val shortTitle: String?,
    val address: String?,
    @SerializedName(
        value = "nearest_user_address",
        alternate = [
            "nearest_address"
        ]
    )
    val nearestAddress: String?,
    @SerializedName("address_with_cities")
    val addressWithCities: String?,
    @SerializedName("sold_coupons_count")
    val soldCouponsCount: Int?,
    @SerializedName("full_price")
    val fullPrice: Float?,
    @SerializedName("breadcrumb_category_id")
    val breadcrumbCategoryId: Long?,
    val pictures: List<DealPictureDTO>?,
    val picture: DealPictureDTO?,
    val position: Long?,
    val addresses: List<DealAddressDTO>?,
    @SerializedName("favorite_id")
    val favouriteId: Int?
)
