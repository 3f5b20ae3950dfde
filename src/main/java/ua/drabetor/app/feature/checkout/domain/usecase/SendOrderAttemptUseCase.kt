/*
 * Sends an order attempt for the given deal on the IO dispatcher and hands back the repository's
 * result without changing it.
 */
package ua.drabetor.app.feature.checkout.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.checkout.domain.CheckoutRepository

class SendOrderAttemptUseCase(
    private val checkoutRepository: CheckoutRepository
) {
    suspend operator fun invoke(dealId: Long): Result<Unit> {
        return withContext(Dispatchers.IO) {
            checkoutRepository.sendOrderAttempt(dealId)
        }
    }
}
