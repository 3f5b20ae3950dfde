package ua.drabetor.app.feature.checkout.data.model

import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.checkout.domain.model.OneStepPurchase
import ua.drabetor.app.feature.checkout.domain.model.OneStepPurchaseCredentials

/**
 * Every read goes through this?, so a null receiver maps each field as if it were missing instead
 * of throwing.
 */
fun OneStepPurchaseDTO?.toDomain(): OneStepPurchase {
    // Coupons are mapped one by one, so a null list gives an empty list and three coupon DTOs give
    // three OrderedCoupon values.
    return OneStepPurchase(
        id = this?.id.orInvalidId(),
        orderId = this?.orderId.orInvalidId(),
        totalPrice = this?.totalPrice.orDefault(),
        returnDiscountAmount = this?.returnDiscountAmount.orDefault(),
        orderedCoupons = this?.orderedCoupons?.map { it.toDomain() } ?: emptyList(),
        transactionId = this?.transactionId.orInvalidId(),
        html = this?.html ?: "",
        credentials = this?.credentials.toDomain(),
        partUrl = this?.partUrl ?: "",
        monoPartTransactionId = this?.monoPartTransactionId.orInvalidId(),
        monoPayPageUrl = this?.monoPayPageUrl ?: "",
        monoPayTransactionId = this?.monoPayTransactionId.orDefault()
    )
}

/**
 * This mapper is private, so only the purchase mapper above calls it; a null credentials object
 * gives empty data and signature strings.
 */
private fun OneStepPurchaseCredentialsDTO?.toDomain(): OneStepPurchaseCredentials {
    return OneStepPurchaseCredentials(
        data = this?.data ?: "",
        signature = this?.signature ?: ""
    )
}
