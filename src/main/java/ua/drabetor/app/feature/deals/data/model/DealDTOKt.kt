/*
 * Converts a possibly null deal DTO into the domain Deal, replacing each missing value with a
 * fallback; the JvmName puts these functions on the class DealDTOKt for Java callers.
 */
@file:JvmName("DealDTOKt")

package ua.drabetor.app.feature.deals.data.model

import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.deals.domain.model.Deal

internal fun DealDTO?.toDomain() = Deal(
    id = this?.id.orInvalidId(),
    finishAt = this?.finishAt.orEmpty(),
    price = this?.price.orDefault(),
    minChildCouponPrice = this?.minChildCouponPrice.orDefault(),
    discountPrice = this?.discountPrice.orDefault(),
    discountPercentage = this?.discountPercentage.orDefault(),
    type = this?.type.orEmpty(),
    title = this?.title.orEmpty(),
    shortTitle = this?.shortTitle.orEmpty(),
    address = this?.address.orEmpty(),
    nearestAddress = this?.nearestAddress.orEmpty(),
    addressWithCities = this?.addressWithCities.orEmpty(),
    soldCouponsCount = this?.soldCouponsCount.orDefault(),
    fullPrice = this?.fullPrice.orDefault(),
    breadcrumbCategoryId = this?.breadcrumbCategoryId.orDefault(),
    picturesPath = this?.pictures?.map { it.toDomain() }.orEmpty(),
    picturePath = this?.picture.toDomain(),
    position = this?.position.orDefault(),
    addresses = this?.addresses?.map { it.toDomain() }.orEmpty(),
    favouriteId = this?.favouriteId.orDefault()
)
