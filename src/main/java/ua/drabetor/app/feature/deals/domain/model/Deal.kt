/*
 * Domain form of one deal: prices and discount, addresses, pictures, sales count, category and
 * list position.
 */
package ua.drabetor.app.feature.deals.domain.model

/**
 * Only address may be null; every other field, lists included, must be supplied.
 */
data class Deal(
    val id: Long,
    val finishAt: String,
    val price: Float,
    val minChildCouponPrice: Float,
    val discountPrice: Float,
    val discountPercentage: Int,
    val type: String,
    val title: String,
    val shortTitle: String,
    val address: String?,
    val nearestAddress: String,
    val addressWithCities: String,
    val soldCouponsCount: Int,
    val fullPrice: Float,
    val breadcrumbCategoryId: Long,
    val picturesPath: List<DealPictureAttribute>,
    val picturePath: DealPictureAttribute,
    val position: Long,
    val addresses: List<DealAddress>,
    val favouriteId: Int,
)
