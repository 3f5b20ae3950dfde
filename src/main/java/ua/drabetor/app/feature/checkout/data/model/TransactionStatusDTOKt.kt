/*
 * Converts a transaction status reply to its domain form. It sorts the free-text status into
 * success, failure or not ready, and null fields get fallback values.
 */
package ua.drabetor.app.feature.checkout.data.model

import ua.drabetor.app.common.orDefault
import ua.drabetor.app.feature.checkout.domain.model.TransactionStatus
import ua.drabetor.app.feature.checkout.domain.model.TransactionStatusType

private const val STATUS_TRANSACTION_SUCCESS = "success"
private const val STATUS_TRANSACTION_FAILURE = "failure"

/**
 * The match is a case-insensitive substring test, and success is tried first. "PaymentSuccess"
 * gives SUCCESS, and text containing both words also gives SUCCESS. A null status or "pending"
 * gives NOT_READY.
 */
private fun generateTransactionStatusType(status: String?) = when {
    status?.contains(STATUS_TRANSACTION_SUCCESS, ignoreCase = true) == true -> TransactionStatusType.SUCCESS
    status?.contains(STATUS_TRANSACTION_FAILURE, ignoreCase = true) == true -> TransactionStatusType.FAILURE
    else -> TransactionStatusType.NOT_READY
}

fun TransactionStatusDTO?.toDomain(): TransactionStatus {
    return TransactionStatus(
        transactionStatusType = generateTransactionStatusType(this?.transactionStatus),
        reason = this?.reason.orEmpty(),
        reasonCode = this?.reasonCode.orDefault()
    )
}
