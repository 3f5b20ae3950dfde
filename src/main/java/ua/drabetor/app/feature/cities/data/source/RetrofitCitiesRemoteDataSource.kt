/*
 * The only path from the repository to CitiesApi; execute runs the call and wraps its outcome as a
 * Result.
 */
package ua.drabetor.app.feature.cities.data.source

import ua.drabetor.app.common.execute
import ua.drabetor.app.feature.cities.data.CitiesApi
import ua.drabetor.app.feature.cities.data.model.CityDTO

/**
 * HTTP, I/O and other failures become Result.failure with an ErrorReason.
 */
class RetrofitCitiesRemoteDataSource(private val api: CitiesApi) {

    suspend fun getCities(): Result<List<CityDTO>> = api.execute { it.getCities() }
}
