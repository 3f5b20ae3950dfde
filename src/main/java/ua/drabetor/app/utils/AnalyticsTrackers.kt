/*
 * Sends analytics events to Google Analytics, Firebase Analytics, the Facebook logger and
 * MyTracker, and records exceptions to Crashlytics. The constructor starts MyTracker once. After
 * that, the deal and share helpers build Firebase-style bundles and pass them to reportEvent,
 * which stamps each bundle with the asset-derived partner name and forwards it.
 * reportPurchaseEvent skips Facebook, and onStartScreen reports screen views directly.
 */
package ua.drabetor.app.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.my.tracker.MyTracker

import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.deal.DealDetailed

class AnalyticsTrackers(val application: Application, val tracker: Tracker, val firebaseAnalytics: FirebaseAnalytics, val facebookLogger: AppEventsLogger, partner : String?) {

    /**
     * MyTracker is configured and started once per instance, and the SDK key literal depends only
     * on whether partner is null, not on its value.
     */
    init {
        MyTracker.getTrackerConfig().setRegion(1)
        val myTrackerId: String = if (partner != null) "MYTRACKER_SDK_KEY_PARTNER" else "MYTRACKER_SDK_KEY_DEFAULT"
        MyTracker.initTracker(myTrackerId, application)
    }

    fun onStartScreen(activity: Activity) {
        // The screen name is set before the hit is sent so the view is attributed to it, and every
        // service gets the same name, for example Screen~MainActivity.
        tracker.setScreenName("Screen~" + activity.javaClass.simpleName)
        facebookLogger.logEvent("Screen~" + activity.javaClass.simpleName)
        tracker.send(
            HitBuilders.ScreenViewBuilder()
                .build()
        )

        MyTracker.trackEvent("Screen~" + activity.javaClass.simpleName)
    }

    /**
     * Builds a one-item bundle with quantity 1, and the event value equals that item's price in
     * UAH, so a deal priced 250 gives VALUE 250.0.
     */
    fun reportAddToCart(deal: DealDetailed) {
        val eventValue = Bundle()
        val item = Bundle()
        item.putString(FirebaseAnalytics.Param.ITEM_ID, deal.id.toString())
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, deal.title)
        item.putDouble(FirebaseAnalytics.Param.DISCOUNT, deal.discountPercentage.toDouble())
        item.putString(FirebaseAnalytics.Param.ITEM_BRAND, deal.merchantTitle)
        item.putDouble(FirebaseAnalytics.Param.PRICE, deal.price.toDouble())
        item.putLong(FirebaseAnalytics.Param.QUANTITY, 1L)
        eventValue.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")
        eventValue.putDouble(FirebaseAnalytics.Param.VALUE, deal.price.toDouble())
        eventValue.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(item))
        reportEvent("add_to_cart", eventValue)
    }

    /**
     * Same bundle as reportAddToCart, sent as begin_checkout.
     */
    fun reportBeginCheckout(deal: DealDetailed) {
        val eventValue = Bundle()
        val item = Bundle()
        item.putString(FirebaseAnalytics.Param.ITEM_ID, deal.id.toString())
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, deal.title)
        item.putDouble(FirebaseAnalytics.Param.DISCOUNT, deal.discountPercentage.toDouble())
        item.putString(FirebaseAnalytics.Param.ITEM_BRAND, deal.merchantTitle)
        item.putDouble(FirebaseAnalytics.Param.PRICE, deal.price.toDouble())
        item.putLong(FirebaseAnalytics.Param.QUANTITY, 1L)
        eventValue.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")
        eventValue.putDouble(FirebaseAnalytics.Param.VALUE, deal.price.toDouble())
        eventValue.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(item))
        reportEvent("begin_checkout", eventValue)
    }

    /**
     * A deal opened from a list: select_content with the deal as the product.
     */
    fun dealSelected(deal: Deal) {
        val eventValue = Bundle()
        eventValue.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "product")
        eventValue.putString(FirebaseAnalytics.Param.ITEM_ID, deal.id.toString())
        reportEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventValue)
    }

    /**
     * A null throwable is ignored rather than recorded.
     */
    fun reportError(e: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        e?.let { crashlytics.recordException(it) }
    }

    companion object    {
        /**
         * Returns the name of the first .txt asset without its extension, or null.
         */
        @JvmStatic
        fun getCustomPartner(application: Application): String? {
            var partner: String? = null
            val files = application.resources.assets.list("")
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    if (file.endsWith(".txt")) {
                        partner = file
                        break
                    }
                }

                if (partner != null) {
                    partner = partner.replace(".txt", "")
                }
            }
            return partner
        }
    }

    /**
     * Mutates the caller's bundle by adding BuildName, which is null when no .txt asset exists.
     * The asset folder is listed again on every call.
     */
    fun reportEvent(eventName: String, eventValue: Bundle = Bundle()) {
        eventValue.putString("BuildName", getCustomPartner(application))
        firebaseAnalytics.logEvent(eventName, eventValue)
        facebookLogger.logEvent(eventName, eventValue)

        val map = mutableMapOf<String, String>()
        // MyTracker takes string values, so each key goes through getString, and a null result,
        // such as a missing BuildName, becomes an empty string.
        for (key in eventValue.keySet()) {
            map[key] = eventValue.getString(key) ?: ""
        }
        MyTracker.trackEvent(eventName, map)
    }

    /**
     * Same path as reportEvent, but nothing is sent to the Facebook logger.
     */
    fun reportPurchaseEvent(eventName: String, eventValue: Bundle) {
        eventValue.putString("BuildName", getCustomPartner(application))
        firebaseAnalytics.logEvent(eventName, eventValue)

        val map = mutableMapOf<String, String>()
        for (key in eventValue.keySet()) {
            map[key] = eventValue.getString(key) ?: ""
        }
        MyTracker.trackEvent(eventName, map)
    }

    /**
     * Method, content type and item id are always set, and optional fields are added only when
     * non-null, so discount 15 is stored as 15.0.
     */
    fun reportShare(method: String, contentType: String, itemId: Long, itemName: String?, price: Float?, discount: Int?, itemBrand: String?) {
        val eventValue = Bundle()
        eventValue.putString(FirebaseAnalytics.Param.METHOD, method)
        eventValue.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        eventValue.putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
        if (price != null) {
            eventValue.putDouble(FirebaseAnalytics.Param.PRICE, price.toDouble())
        }
        if (itemName != null) {
            eventValue.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        }
        if (discount != null) {
            eventValue.putDouble(FirebaseAnalytics.Param.DISCOUNT, discount.toDouble())
        }
        if (itemBrand != null) {
            eventValue.putString(FirebaseAnalytics.Param.ITEM_BRAND, itemBrand)
        }
        reportEvent(FirebaseAnalytics.Event.SHARE, eventValue)
    }
}
