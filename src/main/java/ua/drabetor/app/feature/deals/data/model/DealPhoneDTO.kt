/*
 * Data holder pairing a deal phone number with its id.
 */
package ua.drabetor.app.feature.deals.data.model

data class DealPhoneDTO(
    val id: Long,
    val phone: String
)
