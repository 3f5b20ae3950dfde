/*
 * Retrofit declaration of the city list request, with results deserialized into CityDTO.
 */
package ua.drabetor.app.feature.cities.data

import retrofit2.http.GET
import ua.drabetor.app.common.BaseApi2
import ua.drabetor.app.feature.cities.data.model.CityDTO

interface CitiesApi : BaseApi2 {

    @GET("v1/cities")
    suspend fun getCities(): List<CityDTO>
}
