/*
 * Helper object for sharing coupon files, done as one RxJava chain that runs from the PDF download
 * to the share sheet.
 */
package ua.drabetor.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ua.drabetor.app.R
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.repository.ICouponRepository

object CouponUtils {
    /**
     * Downloads the coupon's PDF into the app's own Download/coupons folder (emptied on the next
     * start) and offers it to the share sheet. Signed out, nothing happens.
     */
    @SuppressLint("CheckResult")
    fun shareCoupon(couponRepository: ICouponRepository, coupon: Coupon, prefs: Prefs, activity: Activity) {
        val token = prefs.getTokenByCurrentUser() ?: return
        // The download runs on the io scheduler and the chooser opens on the main thread. The
        // Disposable is not kept, hence the CheckResult suppression, and errors are only printed.
        // The file goes out as a content URI from the app's .fileprovider authority with read
        // permission granted, because a plain file path cannot be opened by the receiving app.
        couponRepository.downloadCouponPdf(activity, coupon.pdfPath, token, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }, onNext = { file ->
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("application/pdf")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_share)))
            })
    }
}
