/*
 * Pairs a transaction's status type with a reason text and a numeric reason code.
 */
package ua.drabetor.app.feature.checkout.domain.model

class TransactionStatus(
        val transactionStatusType: TransactionStatusType,
        val reason: String,
        val reasonCode: Int,
)
