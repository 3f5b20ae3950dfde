/*
 * Contract for fetching one detailed deal remotely, reporting the outcome as a Result.
 */
package ua.drabetor.app.feature.deals.data.source

import kotlin.Result

import ua.drabetor.app.feature.deals.data.model.DealDetailedDTO

interface DealRemoteDataSource {
    suspend fun getDealDetailed(authorization: String, id: Long): Result<DealDetailedDTO>
}
