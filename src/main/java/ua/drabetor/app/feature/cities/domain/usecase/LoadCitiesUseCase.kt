/*
 * Loads the city list from the repository on the IO dispatcher.
 */
package ua.drabetor.app.feature.cities.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.cities.domain.CitiesRepository
import ua.drabetor.app.feature.cities.domain.model.City

class LoadCitiesUseCase(private val repository: CitiesRepository) {
    /**
     * withContext moves the network call off the caller's thread, so it is safe to invoke from the
     * main thread.
     */
    suspend operator fun invoke(): Result<List<City>> =
        withContext(Dispatchers.IO) { repository.getCities() }
}
