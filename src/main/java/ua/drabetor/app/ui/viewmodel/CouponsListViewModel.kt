/*
 * Each load wraps a repository request in loadData and reports into a paired data LiveData and
 * error LiveData. Coupon and order share couponErrorLiveData. The list, detail, deal and merchant
 * loads don't depend on each other, so a screen calls only the ones it needs, in any order. The
 * list loads are tracked in compositeDisposable, while getCoupon and getOrder hand their
 * Disposable to the caller.
 */
package ua.drabetor.app.ui.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import org.kodein.di.generic.instance
import ua.drabetor.app.model.BasePagedResponse
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.model.merchant.MerchantDetailed
import ua.drabetor.app.model.order.Order
import ua.drabetor.app.repository.ICouponRepository
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.utils.getTokenByCurrentUser

/**
 * The user's coupons and unpaid orders (coupon list tabs) and one coupon or order with its deal
 * and merchant (coupon screen).
 */
class CouponsListViewModel(context: Context) : BaseViewModel(context) {

    /**
     * Both repositories are resolved lazily from the Kodein container on first access.
     */
    val couponRepository: ICouponRepository by instance()
    private val dealRepository: IDealRepository by instance()

    val couponsLiveData = MutableLiveData<BasePagedResponse<Coupon>>()
    val couponsErrorLiveData = MutableLiveData<Boolean>()
    val ordersLiveData = MutableLiveData<List<Order>>()
    val ordersErrorLiveData = MutableLiveData<Boolean>()
    val couponLiveData = MutableLiveData<Coupon>()
    val couponErrorLiveData = MutableLiveData<Boolean>()
    val orderLiveData = MutableLiveData<Order>()
    val dealLiveData = MutableLiveData<DealDetailed>()
    val merchantLiveData = MutableLiveData<MerchantDetailed>()

    /**
     * Read again on every request, so signing in or out applies to the next load. A missing token
     * becomes an empty string.
     */
    private val token get() = getTokenByCurrentUser(prefs).orEmpty()

    /**
     * A page of coupons; [isCompleted] keeps the paid coupons that can still be used.
     */
    fun getCoupons(page: Int, isCompleted: Boolean): Disposable = loadData(
        couponRepository.getCoupons(token, page, PER_PAGE, if (isCompleted) true else null, null, null),
        { response ->
            couponsLiveData.postValue(BasePagedResponse(response, page))
            // A false isCompleted is sent as null, so only true narrows the request. getCoupons
            // and getFinishedCoupons share both LiveData, so the request that finishes last
            // decides what the list shows.
            couponsErrorLiveData.postValue(false)
        },
        { couponsErrorLiveData.postValue(true) }
    ).also { compositeDisposable.add(it) }

    /** A page of used and finished coupons. */
    fun getFinishedCoupons(page: Int): Disposable = loadData(
        couponRepository.getFinishedCoupons(token, page, PER_PAGE, null, null),
        { response ->
            couponsLiveData.postValue(BasePagedResponse(response, page))
            couponsErrorLiveData.postValue(false)
        },
        { couponsErrorLiveData.postValue(true) }
    ).also { compositeDisposable.add(it) }

    /** A page of the orders still to be paid. */
    fun getOrders(page: Int): Disposable = loadData(
        couponRepository.getOrders(token, page, PER_PAGE, "unpaid", ""),
        { response ->
            ordersLiveData.postValue(response.body().orEmpty())
            // A response without a body posts an empty list, so the tab shows no orders rather
            // than an error.
            ordersErrorLiveData.postValue(false)
        },
        { ordersErrorLiveData.postValue(true) }
    ).also { compositeDisposable.add(it) }

    /**
     * Not added to compositeDisposable, so the caller must dispose it. The error flag is cleared
     * before the coupon is posted.
     */
    fun getCoupon(couponId: Long): Disposable = loadData(
        couponRepository.getCoupon(token, couponId),
        { coupon ->
            couponErrorLiveData.postValue(false)
            couponLiveData.postValue(coupon)
        },
        { couponErrorLiveData.postValue(true) }
    )

    /**
     * Reports errors through couponErrorLiveData, the same flag that getCoupon uses.
     */
    fun getOrder(orderId: Long): Disposable = loadData(
        couponRepository.getOrder(token, orderId),
        { order ->
            couponErrorLiveData.postValue(false)
            orderLiveData.postValue(order)
        },
        { couponErrorLiveData.postValue(true) }
    )

    /**
     * Sends the current user's token, while loadMerchant sends none.
     */
    fun getDealDetails(dealId: Long): Disposable = loadData(
        dealRepository.getDealDetail(token, dealId),
        dealLiveData::postValue
    ).also { compositeDisposable.add(it) }

    fun loadMerchant(merchantId: Long): Disposable = loadData(
        dealRepository.getMerchantDetail(merchantId),
        merchantLiveData::postValue
    ).also { compositeDisposable.add(it) }

    /**
     * Downloads the coupon's PDF into the app's downloads; the system download notification opens
     * it.
     */
    fun downloadPdf(activity: Activity, pdfPath: String): Disposable = loadData(
        couponRepository.downloadCouponPdf(activity, pdfPath, token, false),
        { }
    ).also { compositeDisposable.add(it) }

    companion object {
        /**
         * Page size of the three list loads. The page number is passed through into
         * BasePagedResponse, so getCoupons(2, false) posts BasePagedResponse(response, 2).
         */
        const val PER_PAGE = 20
    }
}
