/*
 * Holds an id with a title and a line string, as an immutable value.
 */
package ua.drabetor.app.feature.deals.domain.model

data class DealSubwayStation(
    val id: Long,
    val title: String,
    val line: String
)
