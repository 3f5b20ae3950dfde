/*
 * Maps a nullable merchant page DTO positionally into id, name and type, defaulting any missing
 * value.
 */
package ua.drabetor.app.feature.deals.data.model

import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.deals.domain.model.DealMerchantPage

fun DealMerchantPageDTO?.toDomain(): DealMerchantPage {
    return DealMerchantPage(
        this?.id.orInvalidId(),
        this?.name.orEmpty(),
        this?.type.orEmpty()
    )
}
