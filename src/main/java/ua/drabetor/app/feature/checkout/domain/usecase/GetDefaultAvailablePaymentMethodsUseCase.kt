package ua.drabetor.app.feature.checkout.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.checkout.domain.CheckoutRepository
import ua.drabetor.app.feature.checkout.domain.model.PaymentMethod

class GetDefaultAvailablePaymentMethodsUseCase(
    private val checkoutRepository: CheckoutRepository,
) {
    suspend operator fun invoke(dealId: Long): Result<PaymentMethod> {
        return withContext(Dispatchers.IO) {
            // Only a successful result is mapped and failures pass through unchanged. An empty
            // list makes first() throw, and mapCatching turns that throw into a failure Result.
            checkoutRepository.getAvailablePaymentMethods(dealId).mapCatching {
                // Falls back to the first method when none is marked as default
                it.firstOrNull { it.isDefault } ?: it.first()
            }
        }
    }
}
