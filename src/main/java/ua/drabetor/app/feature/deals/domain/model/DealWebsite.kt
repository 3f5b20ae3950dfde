/*
 * Domain form of a deal's website link, with both fields non-null.
 */
package ua.drabetor.app.feature.deals.domain.model

data class DealWebsite(
    val name: String,
    val url: String
)
