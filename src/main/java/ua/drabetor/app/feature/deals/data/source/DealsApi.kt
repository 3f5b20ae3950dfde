/*
 * Retrofit endpoint that fetches one detailed deal by id, sending the given authorization value as
 * a header.
 */
package ua.drabetor.app.feature.deals.data.source

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import ua.drabetor.app.common.BaseApi2
import ua.drabetor.app.feature.deals.data.model.DealDetailedDTO

interface DealsApi : BaseApi2 {
    @GET("v1/deals/{id}")
    suspend fun getDealDetail(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): DealDetailedDTO
}
