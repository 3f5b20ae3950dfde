/*
 * Maps a possibly null DealGroupDTO to DealGroup, defaulting each missing value and each list
 * element, and turning a null list into an empty one.
 */
package ua.drabetor.app.feature.deals.data.model

import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.deals.domain.model.DealGroup

fun DealGroupDTO?.toDomain(): DealGroup {
    return DealGroup(
        id = this?.id.orInvalidId(),
        position = this?.position.orDefault(),
        title = this?.title.orEmpty(),
        subDealIds = this?.subDealIds?.map { it.orDefault() }.orEmpty()
    )
}
