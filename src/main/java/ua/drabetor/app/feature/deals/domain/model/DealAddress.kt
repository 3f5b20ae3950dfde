/*
 * Value-equal data class bundling one deal location's text, phones, schedule, float coordinates,
 * subway station and distance.
 */
package ua.drabetor.app.feature.deals.domain.model

data class DealAddress(
    val id: Long,
    val address: String,
    val phones: List<DealPhone>,
    val workSchedule: List<String>,
    val latitude: Float,
    val longitude: Float,
    val station: DealSubwayStation,
    val distance: Float
)
