/*
 * Fetches the payment methods available for a deal from the checkout repository on the IO
 * dispatcher.
 */
package ua.drabetor.app.feature.checkout.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.checkout.domain.CheckoutRepository
import ua.drabetor.app.feature.checkout.domain.model.PaymentMethod

class GetAvailablePaymentMethodsUseCase(
    private val checkoutRepository: CheckoutRepository,
) {
    /**
     * Any repository failure is passed through unchanged inside the Result.
     */
    suspend operator fun invoke(dealId: Long): Result<List<PaymentMethod>> {
        return withContext(Dispatchers.IO) { checkoutRepository.getAvailablePaymentMethods(dealId) }
    }
}
