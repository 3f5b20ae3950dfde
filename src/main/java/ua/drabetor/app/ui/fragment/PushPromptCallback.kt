package ua.drabetor.app.ui.fragment

import com.onesignal.OneSignal

/**
 * Stores the answer to the push permission prompt.
 */
class PushPromptCallback(fragment: MainFragment) :
    OneSignal.PromptForPushNotificationPermissionResponseHandler by MainFragmentPushPermissionHandler(fragment)
