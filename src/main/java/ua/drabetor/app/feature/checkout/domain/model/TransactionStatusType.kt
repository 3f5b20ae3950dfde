/*
 * Lists the three possible transaction outcomes: success, failure, or not ready yet.
 */
package ua.drabetor.app.feature.checkout.domain.model

enum class TransactionStatusType {
    SUCCESS,
    FAILURE,
    NOT_READY,
}
