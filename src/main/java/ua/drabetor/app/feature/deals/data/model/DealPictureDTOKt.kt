package ua.drabetor.app.feature.deals.data.model

import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.deals.domain.model.DealPictureAttribute

/**
 * A null picture gives the invalid id with an empty name.
 */
fun DealPictureDTO?.toDomain(): DealPictureAttribute {
    return DealPictureAttribute(
        id = this?.id.orInvalidId(),
        name = this?.name.orEmpty()
    )
}
