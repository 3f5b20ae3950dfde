/*
 * Holds a deal in a form that can be put in a Parcel, built from either of two deal models by
 * copying scalar fields directly, wrapping each picture and address in its UI type, and filling
 * the nullable position and favouriteId through orDefault. getMainPicture then chooses which
 * picture's 720x340 image the screen shows.
 */
package ua.drabetor.app.feature.deals.presentration.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.drabetor.app.common.orDefault
import ua.drabetor.app.feature.deals.domain.model.Deal

/**
 * Parcelize writes only the primary-constructor properties, so anything the secondary constructors
 * compute must end up in one of these fields to survive parcelling.
 */
@Parcelize
data class DealUI constructor(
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
    val pictures: List<DealPictureUI>,
    val picture: DealPictureUI?,
    val position: Long,
    val addresses: List<DealAddressUI>,
    val favouriteId: Int
) : Parcelable {

    /**
     * The picture is always wrapped here, even when picturePath is empty, so the null check alone
     * cannot tell whether a usable image exists; getMainPicture relies on isValid instead.
     */
    constructor(deal: Deal) : this(
        id = deal.id,
        finishAt = deal.finishAt,
        price = deal.price,
        minChildCouponPrice = deal.minChildCouponPrice,
        discountPrice = deal.discountPrice,
        discountPercentage = deal.discountPercentage,
        type = deal.type,
        title = deal.title,
        shortTitle = deal.shortTitle,
        address = deal.address,
        nearestAddress = deal.nearestAddress,
        addressWithCities = deal.addressWithCities,
        soldCouponsCount = deal.soldCouponsCount,
        fullPrice = deal.fullPrice,
        breadcrumbCategoryId = deal.breadcrumbCategoryId,
        pictures = deal.picturesPath.map { DealPictureUI(it) },
        picture = DealPictureUI(deal.picturePath),
        position = deal.position.orDefault(),
        addresses = deal.addresses.map { DealAddressUI(it) },
        favouriteId = deal.favouriteId.orDefault()
    )

    /**
     * This maps the same fields from the other deal model, reading pictures and picture instead of
     * the path fields; a field added to one constructor must be added to the other.
     */
    constructor(deal: ua.drabetor.app.model.deal.Deal) : this(
        id = deal.id,
        finishAt = deal.finishAt,
        price = deal.price,
        minChildCouponPrice = deal.minChildCouponPrice,
        discountPrice = deal.discountPrice,
        discountPercentage = deal.discountPercentage,
        type = deal.type,
        title = deal.title,
        shortTitle = deal.shortTitle,
        address = deal.address,
        nearestAddress = deal.nearestAddress,
        addressWithCities = deal.addressWithCities,
        soldCouponsCount = deal.soldCouponsCount,
        fullPrice = deal.fullPrice,
        breadcrumbCategoryId = deal.breadcrumbCategoryId,
        pictures = deal.pictures.map { DealPictureUI(it) },
        picture = DealPictureUI(deal.picture),
        position = deal.position.orDefault(),
        addresses = deal.addresses.map { DealAddressUI(it) },
        favouriteId = deal.favouriteId.orDefault()
    )

    // Uses the main picture when it is valid, otherwise the first gallery picture.
    fun getMainPicture(): String? {
        val mainImage = picture
        // Comparing to true makes a null picture take the same fallback path as an invalid one.
        return if (mainImage?.isValid == true) {
            mainImage.main720x340
        } else {
            // An empty gallery yields null.
            pictures.firstOrNull()?.main720x340
        }
    }
}
