/*
 * Checks MainActivity's main page for a chosen provider and city, and the banners that ask for
 * notifications and location. The first test posts a viewed deal for this device straight to
 * SHOP_TWO with OkHttp before launch, so the recently viewed block has one entry to load. The
 * second turns notifications off on the NotificationManager shadow before launch. It also answers
 * the permission request itself: the shadow only records the request, so the test grants the
 * permission and calls onRequestPermissionsResult by hand.
 */
package ua.drabetor.app.browse

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.Toolbar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.drabetor.app.R
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.ui.activity.SearchActivity
import ua.drabetor.app.utils.Prefs

@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    private val lviv = 2L

    @Test
    fun mainPageShowsTheBlocksOfTheChosenCity() {
        AppHost.start()
        // A deal this device viewed in an earlier session.
        val device = Prefs(AppHost.app).getString("androidId")
        val body = """{"user":{"viewed_deal_ids":[2008],"device_token":"$device"}}"""
        // SHOP_TWO serves as the base URL with the path appended. execute is synchronous, and
        // close releases the response.
        OkHttpClient().newCall(Request.Builder().url(AppHost.SHOP_TWO + "v1/user/viewed_deals")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()

        val activity = launchMain(AppHost.SHOP_TWO, lviv)
        val page = activity.mainFragment!!.binding
        // The blocks fill independently, so both adapters must be non-empty before any block is
        // read.
        AppHost.idleUntil { page.rvTopDeals.adapter!!.itemCount > 0 && page.rvLatestViewedDeals.adapter!!.itemCount > 0 }

        // Banners of Lviv: only the one shown in every city.
        assertEquals(1, page.rvBanners.adapter!!.itemCount)
        // idleUntil returns whether its condition came true, so it serves as the assertion here.
        assertTrue(AppHost.idleUntil { texts(page.popularCategoryView).containsAll(listOf("Їжа", "Свята")) })
        assertTrue(AppHost.idleUntil { "Фотосесії" in texts(page.rvCategories) })
        // Previews: newest first, and deals under 100 UAH.
        val newest = texts(page.root.findViewById<View>(R.id.preview_new_deals))
        val cheap = texts(page.root.findViewById<View>(R.id.preview_chipper_than_100))
        // Filtering to the two titles keeps only their order: the dessert, being newer, comes
        // first.
        assertEquals(listOf("Десерт і чай", "Фотосесія"), newest.filter { it == "Десерт і чай" || it == "Фотосесія" })
        assertTrue("Десерт і чай" in cheap)
        assertTrue("Фотосесія" !in cheap)
        // Top deals of the holiday category, and the recently viewed deal.
        assertTrue("Свята" in texts(page.topDealsHeader.root))
        assertTrue(texts(page.rvTopDeals).any { it.startsWith("Сімейна фотосесія") || it == "Фотосесія" })
        // Exactly one recently viewed deal: the one posted before launch.
        assertEquals(1, page.rvLatestViewedDeals.adapter!!.itemCount)

        // Favourites are for signed-in users; the profile and the search bar open their screens.
        val menu = activity.findViewById<Toolbar>(R.id.toolbar_actionbar).menu
        // No user is signed in here, so the favourites item stays hidden.
        assertFalse(menu.findItem(R.id.action_favorites).isVisible)
        menu.performIdentifierAction(R.id.action_open_profile, 0)
        // nextStartedActivity takes the intents in order, so each check sees the screen its own
        // tap started.
        assertEquals(ProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        page.rlSearch.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theBannersTurnOnNotificationsAndLocation() {
        AppHost.start()
        val notifications = AppHost.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(notifications).setNotificationsEnabled(false)
        val activity = launchMain()
        val page = activity.mainFragment!!.binding

        // Notifications are off: the banner leads to their system settings, or goes away.
        val push = page.viewTurnOnNotification
        assertTrue(push.root.isShown)
        (push.buttonContainer as View).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        // Coming back with RESULT_CANCELED and no data must leave the banner in place, since its
        // close icon is tapped next.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null) // the user comes back
        (push.clearIcon as View).performClick()
        assertFalse(push.root.isShown)

        // Location granted from its banner: the banner goes and the nearest deals come.
        val location = page.turnOnLocationBanner
        assertTrue((location.visibilityIcon as View).isShown)
        (location.buttonContainer as View).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // Only coarse location is asked for.
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        // The grant goes to the application first, so a later permission check by the app agrees
        // with the result passed in below.
        shadowOf(AppHost.app as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val nearest = { texts(page.root.findViewById<View>(R.id.preview_nearest)!!) }
        // The nearest-deals preview fills only after the grant. Its show_more text marks it as
        // loaded.
        AppHost.idleUntil { activity.getString(R.string.show_more) in nearest() }
        assertTrue(nearest().contains("Сет «Філадельфія»"))
        assertFalse((location.visibilityIcon as View).isShown)
    }
}
