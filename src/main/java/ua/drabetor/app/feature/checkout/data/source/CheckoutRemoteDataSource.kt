/*
 * Declares the checkout network calls as suspend functions that each return a Result of a
 * data-layer DTO, so a failed call can come back as a failure value instead of a thrown error.
 * Hilt binds this interface to DefaultCheckoutRemoteDataSource.
 */
package ua.drabetor.app.feature.checkout.data.source

import java.io.IOException

import ua.drabetor.app.feature.checkout.data.model.GPayRequestInfoBody
import ua.drabetor.app.feature.checkout.data.model.MonoPhoneValidationDTO
import ua.drabetor.app.feature.checkout.data.model.OneStepPurchaseBody
import ua.drabetor.app.feature.checkout.data.model.OneStepPurchaseDTO
import ua.drabetor.app.feature.checkout.data.model.PaymentMethodDTO
import ua.drabetor.app.feature.checkout.data.model.PromocodeDiscountInfoDTO
import ua.drabetor.app.feature.checkout.data.model.TransactionStatusDTO

interface CheckoutRemoteDataSource {
    /**
     * Only this member is marked as throwing IOException, so it may throw as well as return a
     * failed Result, and Java callers must catch it.
     */
    @Throws(IOException::class)
    suspend fun postGPayRequest(body: GPayRequestInfoBody): Result<OneStepPurchaseDTO>

    suspend fun getOrderWithTransaction(body: OneStepPurchaseBody): Result<OneStepPurchaseDTO>

    suspend fun getAvailablePaymentMethods(orderId: Long): Result<List<PaymentMethodDTO>>

    /**
     * Unlike the Mono status check below, this check needs a token as well as the transaction id.
     */
    suspend fun checkTransactionStatus(
        transactionId: Long,
        token: String,
    ): Result<TransactionStatusDTO>

    suspend fun checkMonoTransactionStatus(transactionId: Long): Result<TransactionStatusDTO>

    suspend fun validatePhoneForMono(phone: String): Result<MonoPhoneValidationDTO>

    suspend fun applyPromocode(
        token: String,
        dealId: Long,
        count: Int,
    ): Result<PromocodeDiscountInfoDTO>

    suspend fun sendOrderAttempt(orderId: Long, dealId: Long): Result<Unit>
}
