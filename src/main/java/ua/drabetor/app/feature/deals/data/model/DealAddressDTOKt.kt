package ua.drabetor.app.feature.deals.data.model

import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.deals.domain.model.DealAddress

/**
 * A null address still yields one: the invalid id, empty strings and lists, zero coordinates and
 * the fallback station.
 */
fun DealAddressDTO?.toDomain() = DealAddress(
    id = this?.id.orInvalidId(),
    address = this?.address.orEmpty(),
    phones = this?.phones?.map { it.toDomain() }.orEmpty(),
    workSchedule = this?.workSchedule.orEmpty(),
    latitude = this?.latitude.orDefault(),
    longitude = this?.longitude.orDefault(),
    station = this?.station.toDomain(),
    distance = this?.distance.orDefault()
)
