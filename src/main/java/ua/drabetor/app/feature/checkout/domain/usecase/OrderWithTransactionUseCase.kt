/*
 * Places an order for a deal on the IO dispatcher by picking one of three repository requests, and
 * returns that request's result as is.
 */
package ua.drabetor.app.feature.checkout.domain.usecase

import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.checkout.domain.CheckoutRepository
import ua.drabetor.app.feature.checkout.domain.model.OneStepPurchase
import ua.drabetor.app.feature.checkout.domain.model.PaymentDealInfo
import ua.drabetor.app.feature.checkout.domain.model.PaymentMethodType

class OrderWithTransactionUseCase(
    val checkoutRepository: CheckoutRepository
) {
    suspend operator fun invoke(
        paymentDealInfo: PaymentDealInfo,
        paymentData: PaymentData?,
        phone: String?
    ): Result<OneStepPurchase> {
        return withContext(Dispatchers.IO) {
            // Payment data, when present, wins over the payment method type, which is then not
            // checked.
            if (paymentData != null) {
                // If user has chosen google pay payment method
                checkoutRepository.postGPayRequest(paymentData, paymentDealInfo)
            } else if (paymentDealInfo.paymentMethodType == PaymentMethodType.MONO_PARTS) {
                // A null phone is passed on as an empty string.
                checkoutRepository.postMonoOrderRequest(paymentDealInfo, phone ?: "")
            } else {
                // Reached for any method type other than MONO_PARTS when no payment data is given.
                checkoutRepository.postOrderRequest(paymentDealInfo)
            }
        }
    }
}
