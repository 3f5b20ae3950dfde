/*
 * Runs the repository's validatePhoneForMonoParts check for a phone number on the IO dispatcher,
 * so callers may invoke it from the main thread.
 */
package ua.drabetor.app.feature.checkout.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.checkout.domain.CheckoutRepository

class CheckPhoneForMonoPartsUseCase(
    private val checkoutRepository: CheckoutRepository
) {
    /**
     * The nullable Boolean and any failure come straight from the repository's Result.
     */
    suspend operator fun invoke(phone: String): Result<Boolean?> {
        return withContext(Dispatchers.IO) {
            checkoutRepository.validatePhoneForMonoParts(phone)
        }
    }
}
