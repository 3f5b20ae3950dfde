/*
 * Turns a nullable OrderedCouponDTO into the domain OrderedCoupon, with a fallback for each
 * missing field.
 */
package ua.drabetor.app.feature.checkout.data.model

import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.checkout.domain.model.OrderedCoupon

fun OrderedCouponDTO?.toDomain(): OrderedCoupon {
    return OrderedCoupon(
        id = this?.id.orInvalidId(),
        price = this?.price.orDefault(),
        cityId = this?.cityId.orInvalidId(),
        count = this?.count.orDefault(),
        type = this?.type ?: "",
        deal = this?.deal.toDomain()
    )
}
