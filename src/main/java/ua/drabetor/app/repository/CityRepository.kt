package ua.drabetor.app.repository

import io.reactivex.Observable

import ua.drabetor.app.api.RetrofitService
import ua.drabetor.app.model.City

/**
 * Always asks for the first page of 100 cities; cities beyond that page are not loaded.
 */
class CityRepository(private val service: RetrofitService): ICityRepository, ProviderMutable {
    override fun getFromNetwork(): Observable<List<City>> = service.api.getCities(
        fields = City.fields,
        pageNumber = 1,
        perPage = 100
    )
}
