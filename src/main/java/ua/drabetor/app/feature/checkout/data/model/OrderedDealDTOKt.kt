/*
 * Maps a nullable OrderedDealDTO to the domain OrderedDeal field by field. Missing values become
 * empty strings, an empty list or the shared helper results, and the picture goes through the
 * deals feature mapper.
 */
package ua.drabetor.app.feature.checkout.data.model

import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.checkout.domain.model.OrderedDeal
import ua.drabetor.app.feature.deals.data.model.toDomain

/**
 * Only the raw barcodeTemplate is copied, not the derived barcodeInt, so the domain side keeps the
 * template name.
 */
fun OrderedDealDTO?.toDomain() = OrderedDeal(
    id = this?.id.orInvalidId(),
    friendlyId = this?.friendlyId ?: "",
    categories = this?.categories ?: emptyList(),
    title = this?.title ?: "",
    parentId = this?.parentId.orInvalidId(),
    isFinished = this?.isFinished.orDefault(),
    address = this?.address ?: "",
    discountPercentage = this?.discountPercentage.orDefault(),
    terms = this?.terms ?: "",
    fullPrice = this?.fullPrice.orDefault(),
    couponPrice = this?.couponPrice.orDefault(),
    picture = this?.picture.toDomain(),
    barcodeTemplate = this?.barcodeTemplate ?: ""
)
