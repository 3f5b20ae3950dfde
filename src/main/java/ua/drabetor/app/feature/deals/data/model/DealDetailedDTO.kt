/*
 * Describes the JSON body of one detailed deal so that Gson can build it by reflection, mapping
 * snake_case keys onto camelCase properties through @SerializedName. Properties without the
 * annotation, such as id, type, address, pictures, terms or phones, are matched by their exact
 * Kotlin name. Nested objects and arrays become the other DTO types of this package, including
 * child deals read from "children" and their groups from "subdeal_groups".
 */
package ua.drabetor.app.feature.deals.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its property null instead of
 * failing the parse, and callers must check each value before use. nearestAddress is filled from
 * either "nearest_user_address" or "nearest_address"; if one body carries both keys, Gson keeps
 * whichever it reads last. Prices, savings and full price are Float, while counts, percentage and
 * favorite_id are Int and ids are Long, so a fractional number under an Int or Long key would not
 * parse.
 */
data class DealDetailedDTO(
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
    @SerializedName(alternate = ["nearest_address"], value = "nearest_user_address")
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
    val favouriteId: Int?,
    @SerializedName("merchant_id")
    val merchantId: Long?,
    @SerializedName("merchant_title")
    val merchantTitle: String?,
    val certificate: Boolean?,
    val description: String?,
    @SerializedName("new_description")
    val newDescription: String?,
    @SerializedName("service_description")
    val serviceDescription: String?,
    val feature: String?,
    @SerializedName("coupon_can_be_activated_until")
    val couponCanBeActivatedUntil: String?,
    val terms: String?,
    val websites: List<DealWebsiteDTO>?,
    val phones: List<DealPhoneDTO>?,
    @SerializedName("children")
    val childDeals: List<DealDTO>?,
    @SerializedName("categories")
    val categoriesIds: List<Long>?,
    @SerializedName("merchant_type")
    val merchantType: String?,
    @SerializedName("merchant_page_type")
    val merchantPageType: String?,
    @SerializedName("merchant_page")
    val merchantPage: DealMerchantPageDTO?,
    @SerializedName("coupon_how_to_use_certificate_correctly")
    val howToUseCertificateCorrectly: String?,
    @SerializedName("coupon_additional_charges")
    val couponAdditionalCharges: String?,
    @SerializedName("coupon_cost_included")
    val couponCostIncluded: String?,
    @SerializedName("is_product")
    val isProduct: Boolean?,
    @SerializedName("savings_amount")
    val savingsAmount: Float?,
    @SerializedName("turn_on_reservation")
    val turnOnReservation: Boolean?,
    @SerializedName("displayed_fields")
    val displayedFields: List<String>?,
    @SerializedName("campaign_url")
    val campaignUrl: String?,
    @SerializedName("refund_text")
    val refundText: String?,
    @SerializedName("subdeal_groups")
    val childDealsGroups: List<DealGroupDTO>?
)
