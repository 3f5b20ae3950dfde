package ua.drabetor.app.gcm

import android.content.Context
import android.content.Intent
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import org.json.JSONObject
import ua.drabetor.app.core_utm_handler.UTMHolder
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.utils.Prefs

/**
 * Opens MainActivity for a tapped OneSignal notification. The notification's additional data names
 * what to show (categoryId, productId, couponId, campaignId + campaignParentId, or page) and may
 * carry UTM labels and an invitation code, which are kept like those of a deep link.
 */
class OneSignalNotificationOpenHandler(
    private val context: Context,
    private val prefs: Prefs,
    private val utmHolder: UTMHolder
) : OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenedResult) {
        // Missing additional data is treated as an empty object: no labels, no invite and no
        // action, but MainActivity still opens.
        val data = result.notification.additionalData ?: JSONObject()

        // Labels are replaced, not merged, as for a deep link; a push without labels keeps the
        // current ones.
        val labels = UTM_KEYS.filter { data.optString(it).isNotEmpty() }.associateWith { data.optString(it) }
        if (labels.isNotEmpty()) {
            utmHolder.labels.clear()
            utmHolder.labels.putAll(labels)
        }

        // Stored only when non-empty, replacing any code already saved under invitationCode.
        data.optString("invite").takeIf { it.isNotEmpty() }?.let { prefs.set("invitationCode", it) }

        val intent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is needed because the context need not be an activity; CLEAR_TOP with
            // SINGLE_TOP reuses a running MainActivity, which receives the intent through
            // onNewIntent.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // With no recognised action, no extra is added and MainActivity opens in its normal
            // state.
            toPushAction(data)?.let { putExtra(PushAction::class.java.name, it) }
        }
        context.startActivity(intent)
    }

    companion object {
        private val UTM_KEYS = listOf("utm_source", "utm_medium", "utm_campaign", "utm_content", "utm_term")

        /**
         * The first id present decides the action; ids are numbers or numeric strings.
         */
        fun toPushAction(data: JSONObject): PushAction? {
            // optString turns a JSON number into its text, so 42 and "42" both parse; a missing or
            // non-numeric value gives 0, which the checks below treat as absent.
            fun id(key: String): Long = data.optString(key).toLongOrNull() ?: 0L
            return when {
                // The order decides ties: {"productId":"17","couponId":5} gives Product(17),
                // because productId is checked before couponId.
                id("categoryId") != 0L -> PushAction.Category(id("categoryId"))
                id("productId") != 0L -> PushAction.Product(id("productId"))
                id("couponId") != 0L -> PushAction.Coupon(id("couponId"))
                // campaignParentId is read the same way and becomes 0 when it is missing.
                id("campaignId") != 0L -> PushAction.Order(id("campaignId"), id("campaignParentId"))
                // A page is used only when none of the ids above is non-zero.
                data.optString("page").isNotEmpty() -> PushAction.Page(data.optString("page"))
                else -> null
            }
        }
    }
}
