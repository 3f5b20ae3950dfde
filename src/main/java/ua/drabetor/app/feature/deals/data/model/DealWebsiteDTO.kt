/*
 * Wire form of a deal's website link; all fields are nullable.
 */
package ua.drabetor.app.feature.deals.data.model

data class DealWebsiteDTO(
    val name: String?,
    val url: String?
)
