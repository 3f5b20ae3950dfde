/*
 * Contract for buying a deal: recording an order attempt, listing payment methods, pricing a
 * discount code for a quantity of coupons and checking a transaction's status by its check type.
 */
package ua.drabetor.app.repository

import io.reactivex.Completable
import io.reactivex.Observable
import ua.drabetor.app.model.payment.DiscountInfoResponse
import ua.drabetor.app.model.payment.PaymentMethod
import ua.drabetor.app.model.payment.WFPTransactionStatusResponse
import ua.drabetor.app.v2.presentation.purchase.model.TransactionCheckType

interface IPaymentRepository : ProviderMutable {

    fun sendOrderAttempt(dealId: Long): Completable

    fun getAvailablePaymentMethods(dealId: Long): Observable<List<PaymentMethod>>

    fun getDiscountInfo(discountCode: String, dealId: Long, quantity: Int): Observable<DiscountInfoResponse>

    fun checkTransactionStatus(transactionId: Long, type: TransactionCheckType): Observable<WFPTransactionStatusResponse>

}
