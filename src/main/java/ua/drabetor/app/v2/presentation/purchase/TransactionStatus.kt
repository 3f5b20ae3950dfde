/*
 * Immutable value pairing a transaction status response with its check type and, when present, the
 * related order with transaction.
 */
package ua.drabetor.app.v2.presentation.purchase

import ua.drabetor.app.model.payment.WFPTransactionStatusResponse
import ua.drabetor.app.v2.presentation.purchase.model.OrderWithTransaction
import ua.drabetor.app.v2.presentation.purchase.model.TransactionCheckType

data class TransactionStatus(
    val type: TransactionCheckType,
    val status: WFPTransactionStatusResponse,
    val orderWithTransaction: OrderWithTransaction?
)
