/*
 * Stores the user's answer to the push permission prompt as the notificationsEnabled preference in
 * the fragment's prefs.
 */
package ua.drabetor.app.ui.fragment

import com.onesignal.OneSignal

class MainFragmentPushPermissionHandler(val fragment: MainFragment):OneSignal.PromptForPushNotificationPermissionResponseHandler {
    override fun response(accepted: Boolean) {
        fragment.prefs.set("notificationsEnabled", accepted)
    }

}
