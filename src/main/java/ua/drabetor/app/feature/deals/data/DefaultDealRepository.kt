/*
 * Loads deal details for the signed-in user or a guest and converts them into the domain model.
 */
package ua.drabetor.app.feature.deals.data

import ua.drabetor.app.common.map
import ua.drabetor.app.feature.deals.data.model.toDomain
import ua.drabetor.app.feature.deals.data.source.DealRemoteDataSource
import ua.drabetor.app.feature.deals.domain.DealRepository
import ua.drabetor.app.feature.deals.domain.model.DealDetailed
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getTokenByCurrentUser

/**
 * Sends the current user's token, or an empty one for a guest.
 */
class DefaultDealRepository(
    private val prefs: Prefs,
    private val dealRemoteDataSource: DealRemoteDataSource
) : DealRepository {

    override suspend fun getDealDetailed(id: Long): Result<DealDetailed> =
        dealRemoteDataSource.getDealDetailed(prefs.getTokenByCurrentUser().orEmpty(), id)
            .map { it.toDomain() }
}
