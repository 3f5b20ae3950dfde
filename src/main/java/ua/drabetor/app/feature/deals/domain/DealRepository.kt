/*
 * Domain contract for loading one detailed deal by id, with no authorization argument.
 */
package ua.drabetor.app.feature.deals.domain

import kotlin.Result

import ua.drabetor.app.feature.deals.domain.model.DealDetailed

interface DealRepository {
    suspend fun getDealDetailed(id: Long): Result<DealDetailed>
}
