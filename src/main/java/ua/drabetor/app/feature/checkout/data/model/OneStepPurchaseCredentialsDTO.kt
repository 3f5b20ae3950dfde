/*
 * Nullable data and signature pair, read into OneStepPurchaseDTO.credentials.
 */
package ua.drabetor.app.feature.checkout.data.model

data class OneStepPurchaseCredentialsDTO(
    val data: String?,
    val signature: String?
)
