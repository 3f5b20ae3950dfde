/*
 * Holds one subway station's id, title and line as received.
 */
package ua.drabetor.app.feature.deals.data.model

data class DealSubwayStationDTO(
    val id: Long,
    val title: String,
    val line: String
)
