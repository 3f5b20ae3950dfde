/*
 * Wraps the coupon and order API calls and downloads a coupon PDF through the system
 * DownloadManager. Most methods pass their arguments straight to the API Observable.
 * downloadCouponPdf instead enqueues a download and registers a broadcast receiver on the activity
 * for ACTION_DOWNLOAD_COMPLETE. It emits the resulting File once that receiver's listener reports
 * it. The receiver is removed either by the listener itself or when the stream is disposed.
 */
package ua.drabetor.app.repository

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment

import io.reactivex.Observable

import java.io.File

import retrofit2.Response

import ua.drabetor.app.api.RetrofitService
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.model.order.Order
import ua.drabetor.app.utils.AnalyticsTrackers
import ua.drabetor.app.utils.OnFileDownloadReceiver
import ua.drabetor.app.utils.Prefs

class CouponRepository(
    private val service: RetrofitService,
    prefs: Prefs,
    context: Context,
    private val analytics: AnalyticsTrackers
) : ICouponRepository {
    private val downloader = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    override fun getCoupons(
        token: String,
        offset: Int,
        limit: Int,
        isActive: Boolean?,
        isUsed: Boolean?,
        isExpired: Boolean?
    ): Observable<Response<List<Coupon>>> =
        service.api.getCoupons(token, offset, limit, isActive, isUsed, isExpired)

    override fun getFinishedCoupons(
        token: String,
        offset: Int,
        limit: Int,
        active: Boolean?,
        used: Boolean?
    ): Observable<Response<List<Coupon>>> = service.api.getFinishedCoupons(token, offset, limit, active, used)

    override fun getCoupon(token: String, couponId: Long): Observable<Coupon> =
        service.api.getCoupon(
            token = token,
            id = couponId
        )

    /**
     * The API takes archive and externalId before offset and limit, unlike this method's parameter
     * order.
     */
    override fun getOrders(token: String, offset: Int, limit: Int, archive: String, externalId: String): Observable<Response<List<Order>>> =
        service.api.getOrders(token, archive, externalId, offset, limit)

    override fun getOrder(token: String, orderId: Long): Observable<Order> = service.api.getOrder(
        token = token,
        id = orderId
    )

    override fun downloadCouponPdf(
        activity: Activity,
        couponPdfPath: String,
        token: String,
        isPublic: Boolean
    ): Observable<File> {
        // Observable.create runs this body on each subscription, so every subscriber enqueues its
        // own download.
        return Observable.create { emitter ->
            try {
                // The millisecond timestamp keeps repeated downloads in the coupons subfolder from
                // sharing a file name.
                val fileName = "${DIR_NAME}/Coupon${System.currentTimeMillis()}.pdf"
                val downloadRequest =
                    DownloadManager.Request(Uri.parse(couponPdfPath)).apply {
                        addRequestHeader("Authorization", token)
                        addRequestHeader("Accept", "application/pdf")
                        addRequestHeader("App-version", "7.7.3")
                        // Public downloads go to the shared Downloads folder; otherwise the file
                        // goes to the app's own external files Downloads folder.
                        if (isPublic) {
                            setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS,
                                fileName
                            )
                        } else {
                            setDestinationInExternalFilesDir(
                                activity.baseContext,
                                Environment.DIRECTORY_DOWNLOADS,
                                fileName
                            )
                        }
                        setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        )
                        setTitle(fileName)
                        setDescription("Download coupon...")
                    }

                downloader.enqueue(downloadRequest)

                // The listener unregisters the receiver before emitting, so a delivered file or a
                // failure leaves nothing registered. Analytics is reported only after a successful
                // emission.
                val receiver = OnFileDownloadReceiver().apply {
                    onCompleteListener = { file ->
                        activity.unregisterReceiver(this)
                        if (file != null) {
                            emitter.onNext(file)
                            emitter.onComplete()
                            analytics.reportEvent("file_download")
                        } else {
                            emitter.onError(Exception("Can`t get file"))
                        }
                    }
                }
                activity.registerReceiver(
                    receiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                )
                // RxJava also runs this cancellable after onComplete or onError, when the listener
                // has already unregistered the receiver. The catch therefore has to tolerate the
                // second unregister.
                emitter.setCancellable {
                    try {
                        activity.unregisterReceiver(receiver)
                    } catch (e: IllegalArgumentException) {
                        // Already unregistered by the completion listener.
                    }
                }

            } catch (e: Exception) {
                // Any exception while building the request, enqueuing it or registering the
                // receiver ends the stream with that error.
                e.printStackTrace()
                emitter.onError(e)
            }
        }
    }

    override fun patchCoupon(token: String, couponId: Long, isUsed: Boolean): Observable<Coupon> =
        service.api.patchCoupon(token, couponId, isUsed)

    companion object {
        private const val DIR_NAME = "coupons"
    }
}
