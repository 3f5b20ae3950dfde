/*
 * Reads the stored city selection from the repository on the IO dispatcher.
 */
package ua.drabetor.app.feature.cities.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.cities.domain.CitiesRepository
import ua.drabetor.app.feature.cities.domain.model.City

class LoadSelectedCityUseCase(private val repository: CitiesRepository) {
    /**
     * withContext moves the preference reads off the caller's thread; any failure returns inside
     * the Result.
     */
    suspend operator fun invoke(): Result<City> =
        withContext(Dispatchers.IO) { repository.getSelectedCity() }
}
