package ua.drabetor.app.repository

import io.reactivex.Observable

import ua.drabetor.app.api.RetrofitService
import ua.drabetor.app.model.City

/**
 * Always asks for at most 100 cities starting at offset 1; cities beyond that window are not
 * loaded.
 */
class CityRepository(private val service: RetrofitService): ICityRepository, ProviderMutable {
    override fun getFromNetwork(): Observable<List<City>> = service.api.getCities(
        fields = City.fields,
        limit = 100,
        offset = 1
    )
}
