/*
 * Maps a possibly null station record to the domain model, giving missing fields defaults instead
 * of failing.
 */
package ua.drabetor.app.feature.deals.data.model

import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.deals.domain.model.DealSubwayStation

fun DealSubwayStationDTO?.toDomain() = DealSubwayStation(
    id = this?.id.orInvalidId(),
    title = this?.title ?: "",
    line = this?.line ?: ""
)
