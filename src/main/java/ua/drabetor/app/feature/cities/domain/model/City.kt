/*
 * Domain city with non-null fields, built by CityMapper or from stored preferences.
 */
package ua.drabetor.app.feature.cities.domain.model

data class City(
    val id: Long,
    val sid: String,
    val title: String,
    val latitude: Double,
    val longitude: Double
)
