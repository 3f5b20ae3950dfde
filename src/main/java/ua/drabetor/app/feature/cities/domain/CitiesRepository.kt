/*
 * The contract the city use cases call; the data layer implements it with preferences and the
 * network.
 */
package ua.drabetor.app.feature.cities.domain

import ua.drabetor.app.feature.cities.domain.model.City

/**
 * Failures come back inside Result instead of being thrown.
 */
interface CitiesRepository {

    suspend fun getCities(): Result<List<City>>

    /**
     * The stored city; its id is 0 while none has been chosen.
     */
    suspend fun getSelectedCity(): Result<City>

    suspend fun saveCity(city: City): Result<Unit>
}
