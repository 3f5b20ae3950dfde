/*
 * Converts a nullable promo code result to its domain form, and every null field, or a null
 * receiver, gets a fallback value.
 */
package ua.drabetor.app.feature.checkout.data.model

import ua.drabetor.app.common.orDefault
import ua.drabetor.app.feature.checkout.domain.model.PromocodeDiscountInfo

fun PromocodeDiscountInfoDTO?.toDomain() = PromocodeDiscountInfo(
    id = this?.id.orEmpty(),
    active = this?.active.orDefault(),
    resultDiscount = this?.resultDiscount.orDefault(),
    resultPrice = this?.resultPrice.orDefault(),
)
