/*
 * Domain-facing checkout contract that takes domain models and Google Pay PaymentData and returns
 * domain models wrapped in Result, leaving network DTOs to the data source. Hilt binds it to
 * DefaultCheckoutRepository.
 */
package ua.drabetor.app.feature.checkout.domain

import com.google.android.gms.wallet.PaymentData

import ua.drabetor.app.feature.checkout.domain.model.OneStepPurchase
import ua.drabetor.app.feature.checkout.domain.model.PaymentDealInfo
import ua.drabetor.app.feature.checkout.domain.model.PaymentMethod
import ua.drabetor.app.feature.checkout.domain.model.PromocodeDiscountInfo
import ua.drabetor.app.feature.checkout.domain.model.TransactionCheckType
import ua.drabetor.app.feature.checkout.domain.model.TransactionStatus

interface CheckoutRepository {
    suspend fun postGPayRequest(data: PaymentData, dealInfo: PaymentDealInfo): Result<OneStepPurchase>

    suspend fun postOrderRequest(dealInfo: PaymentDealInfo): Result<OneStepPurchase>

    /**
     * Differs from postOrderRequest only by the extra phone argument.
     */
    suspend fun postMonoOrderRequest(dealInfo: PaymentDealInfo, phone: String): Result<OneStepPurchase>

    suspend fun getAvailablePaymentMethods(orderId: Long): Result<List<PaymentMethod>>

    /**
     * Takes a TransactionCheckType rather than the raw token string that the data-source status
     * call uses.
     */
    suspend fun checkTransactionStatus(transactionId: Long, token: TransactionCheckType): Result<TransactionStatus>

    /**
     * Returns only a Boolean, not the validation DTO.
     */
    suspend fun validatePhoneForMonoParts(phone: String): Result<Boolean>

    suspend fun applyPromocode(code: String, dealId: Long, count: Int): Result<PromocodeDiscountInfo>

    /**
     * Has no dealId parameter, although the data-source call needs one.
     */
    suspend fun sendOrderAttempt(orderId: Long): Result<Unit>
}
