package ua.drabetor.app.feature.deals.data.model

import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.deals.domain.model.DealPictureAttribute

/**
 * The picture's name fills formats, and a null picture gives the invalid id with empty formats.
 */
fun DealPictureDTO?.toDomain(): DealPictureAttribute {
    return DealPictureAttribute(
        id = orInvalidId(this?.id),
        formats = this?.name.orEmpty()
    )
}
