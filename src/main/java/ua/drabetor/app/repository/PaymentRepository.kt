/*
 * Implements IPaymentRepository by forwarding each call to service.api with the current user's
 * token from prefs, or an empty one when none is found. It adds no caching or mapping, so callers
 * get the API's Observable or Completable unchanged.
 */
package ua.drabetor.app.repository

import io.reactivex.Completable
import io.reactivex.Observable
import ua.drabetor.app.api.RetrofitService
import ua.drabetor.app.core_utm_handler.UTMHolder
import ua.drabetor.app.model.payment.DiscountInfoResponse
import ua.drabetor.app.model.payment.PaymentMethod
import ua.drabetor.app.model.payment.WFPTransactionStatusResponse
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getTokenByCurrentUser
import ua.drabetor.app.v2.presentation.purchase.model.TransactionCheckType

class PaymentRepository(val service: RetrofitService,
                        val prefs: Prefs, utmHolder: UTMHolder) : IPaymentRepository {

    override fun sendOrderAttempt(dealId: Long): Completable {
        // The request body is a map built here. city_id is read from the "selectedCityId" pref
        // when this call runs, so it follows whichever city is selected at that moment.
        return service.api.sendOrderAttempt(token = getTokenByCurrentUser(prefs) ?: "", body = hashMapOf(
                "deal_id" to dealId,
                "city_id" to prefs.getLong("selectedCityId")))
    }

    override fun getAvailablePaymentMethods(dealId: Long): Observable<List<PaymentMethod>> {
        return service.api.getAvailablePaymentMethods(accessToken = getTokenByCurrentUser(prefs) ?: "", dealId = dealId)
    }

    override fun checkTransactionStatus(transactionId: Long, type: TransactionCheckType): Observable<WFPTransactionStatusResponse> {
        // The check type is sent as its toString() text, so renaming a TransactionCheckType entry
        // changes the value sent.
        return service.api.checkTransactionStatus(getTokenByCurrentUser(prefs) ?: "", type.toString(), transactionId)
    }

    override fun getDiscountInfo(discountCode: String, dealId: Long, quantity: Int): Observable<DiscountInfoResponse> {
        // quantity is sent under the name couponsCount.
        return service.api.getDiscountInfo(token = getTokenByCurrentUser(prefs) ?: "",
                code = discountCode,
                dealId = dealId,
                couponsCount = quantity)
    }

}
