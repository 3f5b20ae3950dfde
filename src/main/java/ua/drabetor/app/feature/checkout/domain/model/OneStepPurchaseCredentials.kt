/*
 * Pairs a data string with its signature for OneStepPurchase.
 */
package ua.drabetor.app.feature.checkout.domain.model

data class OneStepPurchaseCredentials(
    val data: String,
    val signature: String
)
