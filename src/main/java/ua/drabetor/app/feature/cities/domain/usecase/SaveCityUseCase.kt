/*
 * Saves the given city as the selection through the repository on the IO dispatcher.
 */
package ua.drabetor.app.feature.cities.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.cities.domain.CitiesRepository
import ua.drabetor.app.feature.cities.domain.model.City

class SaveCityUseCase(private val repository: CitiesRepository) {
    /**
     * withContext moves the preference writes off the caller's thread; any failure returns inside
     * the Result.
     */
    suspend operator fun invoke(city: City): Result<Unit> =
        withContext(Dispatchers.IO) { repository.saveCity(city) }
}
