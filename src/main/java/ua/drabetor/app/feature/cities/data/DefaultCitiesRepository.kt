/*
 * Serves cities from the network and keeps the chosen city in preferences. The list is mapped from
 * CityDTO through CityMapper, while the selection is stored field by field and rebuilt from the
 * same keys.
 */
package ua.drabetor.app.feature.cities.data

import ua.drabetor.app.common.map
import ua.drabetor.app.feature.cities.data.model.CityMapper
import ua.drabetor.app.feature.cities.data.source.RetrofitCitiesRemoteDataSource
import ua.drabetor.app.feature.cities.domain.CitiesRepository
import ua.drabetor.app.feature.cities.domain.model.City
import ua.drabetor.app.utils.Prefs

/**
 * The five keys together hold one City; saveCity writes all of them and getSelectedCity reads all
 * of them.
 */
private const val KEY_ID = "selectedCityId"
private const val KEY_SID = "selectedCitySid"
private const val KEY_TITLE = "selectedCityTitle"
private const val KEY_LATITUDE = "selectedCityLatitude"
private const val KEY_LONGITUDE = "selectedCityLongitude"

/**
 * The chosen city is kept in the same preference keys the profile screen writes.
 */
class DefaultCitiesRepository(
    private val prefs: Prefs,
    private val remoteDataSource: RetrofitCitiesRemoteDataSource,
    private val mapper: CityMapper
) : CitiesRepository {

    override suspend fun getCities(): Result<List<City>> =
        remoteDataSource.getCities().map(mapper::mapToDestinationList)

    /**
     * runCatching turns an exception from the preference reads into a failed Result instead of
     * throwing.
     */
    override suspend fun getSelectedCity(): Result<City> = runCatching {
        City(
            id = prefs.getLong(KEY_ID),
            sid = prefs.getString(KEY_SID).orEmpty(),
            title = prefs.getString(KEY_TITLE).orEmpty(),
            latitude = prefs.getFloat(KEY_LATITUDE).toDouble(),
            longitude = prefs.getFloat(KEY_LONGITUDE).toDouble()
        )
    }

    override suspend fun saveCity(city: City): Result<Unit> = runCatching {
        prefs[KEY_ID] = city.id
        prefs[KEY_SID] = city.sid
        prefs[KEY_TITLE] = city.title
        prefs[KEY_LATITUDE] = city.latitude.toFloat()
        prefs[KEY_LONGITUDE] = city.longitude.toFloat()
    }
}
