/*
 * Selects a city by the device location and stores it through the repository, without switching
 * dispatchers.
 */
package ua.drabetor.app.feature.cities.domain.usecase

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.first
import ua.drabetor.app.feature.cities.domain.CitiesRepository
import ua.drabetor.app.feature.cities.domain.model.City
import ua.drabetor.app.myDistanceTo
import ua.drabetor.app.utils.location.LocationService

/**
 * Waits for the first location fix and saves the city closest to it; with no cities nothing is
 * saved.
 */
class SaveNearestCityUseCase(
    private val locationService: LocationService,
    private val repository: CitiesRepository
) {
    suspend operator fun invoke(cities: List<City>): Result<Unit> {
        if (cities.isEmpty()) return Result.success(Unit)
        // first suspends until the location flow emits, so the call does not return before a fix
        // arrives.
        val location = locationService.locations.first()
        // minBy keeps the earliest city in list order when two distances are equal.
        val nearest = cities.minBy { location myDistanceTo LatLng(it.latitude, it.longitude) }
        // A failed save is returned to the caller as is.
        return repository.saveCity(nearest)
    }
}
