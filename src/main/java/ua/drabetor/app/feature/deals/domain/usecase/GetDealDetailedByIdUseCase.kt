/*
 * Fetches one detailed deal by id from the repository, moving the call onto the IO dispatcher so
 * it can be invoked from the main thread.
 */
package ua.drabetor.app.feature.deals.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.deals.domain.DealRepository
import ua.drabetor.app.feature.deals.domain.model.DealDetailed

class GetDealDetailedByIdUseCase(private val repository: DealRepository) {

    suspend operator fun invoke(id: Long): Result<DealDetailed> {
        // The repository's Result is passed back to the caller unchanged.
        return withContext(Dispatchers.IO) {
            repository.getDealDetailed(id)
        }
    }
}
