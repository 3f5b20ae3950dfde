/*
 * Wire form of a city; every field is nullable, so a missing JSON key stays null until CityMapper
 * substitutes a value.
 */
package ua.drabetor.app.feature.cities.data.model

data class CityDTO(
    val id: Long?,
    val sid: String?,
    val title: String?,
    val latitude: Double?,
    val longitude: Double?
)
