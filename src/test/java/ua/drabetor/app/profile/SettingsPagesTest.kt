/*
 * Tests the pages the profile menu leads to: notification settings, the support call and chat
 * chooser, and the about page with its terms, confidentiality and privacy pages. openProfile
 * launches the main page for the current provider and starts the hub from its profile action. open
 * taps a view, checks that the queued intent targets the expected class, and builds that activity
 * from it. These helpers and menu are shared by the other profile tests. Each read of
 * nextStartedActivity takes an intent off the shadow's queue, so every start is read once.
 */
package ua.drabetor.app.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.drabetor.app.R
import ua.drabetor.app.browse.launchMain
import ua.drabetor.app.databinding.ActivityProfile2Binding
import ua.drabetor.app.databinding.ActivityPushNotificationSettingsBinding
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.AboutCompanyActivity
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.activity.NotificationsSettingsActivity
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.ui.activity.WebviewActivity
import ua.drabetor.app.ui.fragment.ChatChooserDialogFragment
import ua.drabetor.app.ui.fragment.PoliceFragment
import ua.drabetor.app.utils.Prefs

/** The profile hub as the main page opens it. */
internal fun openProfile(main: MainActivity = launchMain(Prefs(AppHost.app).getString("currentProvider")!!)): ProfileActivity {
    shadowOf(main).clickMenuItem(R.id.action_open_profile)
    // Builds the hub from the intent the menu click queued and returns it fully set up.
    return Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
}

internal val ProfileActivity.menu get() = (binding as ActivityProfile2Binding).menu

/** Taps [item] and opens the screen of [type] it starts, with the intent it built. */
internal fun <T : Activity> Activity.open(item: View, type: Class<T>): T {
    item.performClick()
    val intent = shadowOf(this).nextStartedActivity
    // If the tap starts nothing or another screen, the class names differ and the test fails
    // before setup.
    assertEquals(type.name, intent.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The profile menu's settings and support pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {

    @Test
    fun notificationSettingsStoreThePrefsAndSwitchPush() {
        AppHost.start(); AppHost.choose()
        // The checkbox is expected to start ticked with this permission granted.
        shadowOf(AppHost.app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val profile = openProfile()
        val settings = profile.open(profile.menu.pushNotificationSettings, NotificationsSettingsActivity::class.java)
        val ui = settings.binding as ActivityPushNotificationSettingsBinding
        val prefs = Prefs(AppHost.app)
        assertTrue(ui.notificationCB.isChecked)

        // OneSignal holds disablePush until its remote params arrive (no OneSignal server here).
        ui.notificationCB.performClick()
        // Turning notifications off updates the pref at once, without waiting.
        assertFalse(prefs.getBoolean("notificationsEnabled"))
        // Back on: OneSignal's prompt answers at once, notifications being allowed on this device.
        ui.notificationCB.performClick()
        // Turning them back on finishes asynchronously, so both the checkbox and the pref are
        // polled.
        assertTrue(AppHost.idleUntil { ui.notificationCB.isChecked && prefs.getBoolean("notificationsEnabled") })

        // Sound and vibration are stored inverted.
        ui.vibrateCB.performClick()
        // One click on vibrateCB leaves its pref false.
        assertFalse(prefs.getBoolean("notificationsVibrateEnabled"))
        // The settings screen sets result code 7 after a change.
        assertEquals(7, shadowOf(settings).resultCode)
    }

    @Test
    fun supportCallAndMessengerChooser() {
        AppHost.start(); AppHost.choose()
        val profile = openProfile()
        profile.menu.call.performClick()
        // The call item opens the dialer with the support number instead of calling directly.
        val dial = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0800000000", dial.dataString)

        // No Telegram on the device: its bot opens in the browser.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/OrbitaOfficialBot?start"))
        // Registering a browser that resolves the bot link gives the chooser a target for it; the
        // registration call is deprecated, hence the suppression.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.browser"; name = "Browser" } }
        @Suppress("DEPRECATION") shadowOf(AppHost.app.packageManager).addResolveInfoForIntent(link, browser)
        profile.menu.chat.performClick()
        // lateinit because the list is assigned inside the polling lambda only once the sheet's
        // view exists.
        lateinit var list: RecyclerView
        AppHost.idleUntil {
            // The bottom sheet is found by its tag; its view is null until created, so the lambda
            // returns false until then.
            val sheet = profile.supportFragmentManager.findFragmentByTag("ChatChooserDialogFragment") as ChatChooserDialogFragment?
            sheet?.view?.let { list = sheet.binding.supportCenterLabel as RecyclerView; list.childCount == 3 } ?: false
        }
        // Three laid-out rows in this order mean every messenger is shown.
        assertEquals(listOf("Telegram", "Viber", "Messenger"), AppHost.visibleTexts(list))
        // The first row is Telegram, and with only the browser able to resolve its link, the
        // started intent carries that link.
        list.getChildAt(0).performClick()
        assertEquals(link.data, shadowOf(profile).nextStartedActivity.data)
    }

    @Test
    fun aboutOpensTermsConfidentialityAndPrivacyPages() {
        AppHost.start(); AppHost.choose()
        val profile = openProfile()
        val about = profile.open(profile.menu.aboutApp, AboutCompanyActivity::class.java)
        assertEquals(about.getString(R.string.label_about), about.binding.txtAboutService.text.toString())

        about.binding.txtAboutService.performClick()
        // The service text starts a view intent for the terms page.
        assertEquals("https://shop-one.example/terms/", shadowOf(about).nextStartedActivity.dataString)

        val conf = about.open(about.binding.confBtn, WebviewActivity::class.java)
        // The confidentiality page's content frame holds the WebView directly, and its shadow
        // gives the last loaded URL.
        val page = conf.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals(AppHost.SHOP_ONE + "confidential-link/", shadowOf(page).lastLoadedUrl)

        about.binding.privacyBtn.performClick()
        // Privacy adds a fragment inside the about activity instead of starting an activity, so
        // the test waits until the fragment is resumed.
        AppHost.idleUntil { about.supportFragmentManager.fragments.any { it is PoliceFragment && it.isResumed } }
        val police = about.supportFragmentManager.fragments.single { it is PoliceFragment }
        assertEquals(AppHost.SHOP_ONE + "privacy-policy/", shadowOf(police.view as WebView).lastLoadedUrl)
        // The about title changes to the privacy label.
        assertEquals(about.getString(R.string.about_privacy_policy), about.title)
    }
}
