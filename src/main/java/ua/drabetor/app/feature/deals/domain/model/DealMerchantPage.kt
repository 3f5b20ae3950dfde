package ua.drabetor.app.feature.deals.domain.model

/**
 * Merchant page a deal links to.
 */
data class DealMerchantPage(
    val id: Long,
    val name: String,
    val type: String
)
