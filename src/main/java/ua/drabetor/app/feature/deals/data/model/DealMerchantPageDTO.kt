/*
 * Wire form of a deal's merchant page; all fields are nullable.
 */
package ua.drabetor.app.feature.deals.data.model

data class DealMerchantPageDTO(
    val id: Long?,
    val name: String?,
    val type: String?
)
