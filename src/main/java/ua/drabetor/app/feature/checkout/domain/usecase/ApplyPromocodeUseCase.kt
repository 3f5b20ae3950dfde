package ua.drabetor.app.feature.checkout.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.checkout.domain.CheckoutRepository
import ua.drabetor.app.feature.checkout.domain.model.PromocodeDiscountInfo

class ApplyPromocodeUseCase(
    private val checkoutRepository: CheckoutRepository
) {
    suspend operator fun invoke(discountCode: String, dealId: Long, count: Int): Result<PromocodeDiscountInfo> {
        // Runs the repository call on the IO dispatcher, so callers may invoke this from the main
        // thread.
        return withContext(Dispatchers.IO) {
            checkoutRepository.applyPromocode(discountCode, dealId, count)
        }
    }
}
