/*
 * Maps a nullable phone DTO to DealPhone, using the invalid id and an empty number when missing.
 */
package ua.drabetor.app.feature.deals.data.model

import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.deals.domain.model.DealPhone

fun DealPhoneDTO?.toDomain(): DealPhone {
    return DealPhone(
        this?.id.orInvalidId(),
        this?.phone.orEmpty()
    )
}
