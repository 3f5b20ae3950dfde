/*
 * Contract for a user's coupons and orders. Every call takes the access token as a parameter.
 * Paged lists come wrapped in a Retrofit Response, so callers can read its headers as well as the
 * body, and downloadCouponPdf needs an Activity to produce a File.
 */
package ua.drabetor.app.repository

import android.app.Activity
import io.reactivex.Observable
import java.io.File
import retrofit2.Response
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.model.order.Order

interface ICouponRepository : ProviderMutable {


    /**
     * The nullable Boolean filters, dealId among them, may be passed as null.
     */
    fun getCoupons(token: String, page: Int, pageSize: Int, dealId: Boolean?, isUsed: Boolean?, isGift: Boolean?): Observable<Response<List<Coupon>>>
    fun getFinishedCoupons(token: String, page: Int, pageSize: Int, isUsed: Boolean?, isGift: Boolean?): Observable<Response<List<Coupon>>>
    fun getCoupon(token: String, couponId: Long): Observable<Coupon>
    fun patchCoupon(token: String, couponId: Long, used: Boolean): Observable<Coupon>
    fun getOrder(token: String, orderId: Long):  Observable<Order>
    fun getOrders(token:String, page: Int, pageSize: Int, status :String, type: String): Observable<Response<List<Order>>>
    fun downloadCouponPdf(activity: Activity,
                          couponId: String, token: String, isPlain: Boolean): Observable<File>
}
