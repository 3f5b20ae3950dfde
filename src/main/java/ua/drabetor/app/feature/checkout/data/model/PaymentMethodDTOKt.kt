/*
 * Converts a nullable PaymentMethodDTO to the domain PaymentMethod, and a null receiver or null
 * field gets a fallback value instead of null.
 */
package ua.drabetor.app.feature.checkout.data.model

import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.checkout.domain.model.PaymentMethod

fun PaymentMethodDTO?.toDomain() = PaymentMethod(
    id = this?.id.orInvalidId(),
    type = this?.type.toDomain(),
    path = this?.path.orEmpty(),
    partMonths = this?.partMonths.orEmpty(),
    shouldAskPhone = this?.shouldAskPhone.orDefault()
)
