/*
 * Robolectric tests of what MainActivity does at launch. With no stored choice, the launcher may
 * show the quick tour and then starts SelectionProviderActivity; the provider and city that screen
 * stores in Prefs then decide the main page and drawer. With a stored choice, the launcher starts
 * no other activity. Each test resets statics and backend data through AppHost.start, drives
 * screens by clicks, and waits with AppHost.idleUntil because backend answers arrive on other
 * threads. Intents the launcher starts are taken from its shadow, and results are delivered back
 * by hand.
 */
package ua.drabetor.app.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.drabetor.app.R
import ua.drabetor.app.feature.quicktour.QuickTourActivity
import ua.drabetor.app.feature.selectionprovider.presentation.SelectionProviderActivity
import ua.drabetor.app.feature.selectionprovider.presentation.cities.CitiesBottomSheetDialog
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.testing.AppHost.SHOP_ONE
import ua.drabetor.app.testing.AppHost.SHOP_TWO
import ua.drabetor.app.testing.AppHost.visibleTexts
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getTokenByProvider

/** The launcher on a first run (provider and city selection) and on a later one (straight to the main page). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each read builds a new Prefs over the app's storage and sees whatever the
     * screens have written since the last read.
     */
    private val prefs get() = Prefs(AppHost.app)

    @Before
    fun setUp() {
        // Runs before every test, so no launch sees statics, backend data or providers left by the
        // test before.
        AppHost.start()
    }

    @Test
    fun firstRunChoosesProviderAndCityThenShowsTheMainPage() {
        val main = launch()
        val selection = openSelection(main)
        // Both provider choices are listed, and the next step stays hidden until one of them is
        // picked.
        assertTrue(visibleTexts(selection.window.decorView).containsAll(listOf("Drabetor", "Pokupon")))
        assertFalse(selection.binding.nextStep.isShown)

        selection.binding.pokupon.performClick()
        // The button appears only after the click has been handled on the main looper, so the test
        // polls for it rather than idling once.
        AppHost.idleUntil { selection.binding.nextStep.isShown }
        selection.binding.nextStep.performClick()
        // Idling lets the screen ask for location permission, which the test answers itself with
        // denials; the city list shown next is what the screen offers without a location.
        idle()
        val request = shadowOf(selection).lastRequestedPermission
        selection.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        val cities = citiesDialog(selection)
        // Cities are listed in this order, and position 0 is Київ, which is stored as AppHost.KYIV
        // (1), as the assertions below check.
        assertEquals(listOf("Київ", "Львів", "Одеса", "Харків", "Дніпро"), visibleTexts(cities))
        cities.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        returnTo(main, selection)
        // The button clicked above stores SHOP_ONE, and the other provider button, used in the
        // next test, stores SHOP_TWO.
        assertEquals(SHOP_ONE, prefs.getString("currentProvider"))
        assertEquals(AppHost.KYIV, prefs.getLong("selectedCityId"))
        // shows and drawerShows wait up to ten seconds each and return false rather than throwing,
        // so a missing text fails here as an assertion.
        assertTrue(main.shows("Сет «Філадельфія»"))
        assertTrue(main.drawerShows("Їжа та ресторани"))
    }

    @Test
    fun nearestCityComesFromTheDevicesLocation() {
        val main = launch()
        val selection = openSelection(main)
        // Permission is granted before the click and a location is simulated on the
        // LocationManager shadow, so, unlike the first test, no permission request has to be
        // answered.
        grantLocation()
        val lm = AppHost.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 46.47; longitude = 30.73 })

        // With a fix at 46.47, 30.73, the screen picks the city by itself: the test expects id 3,
        // titled Одеса, with no city list opened.
        selection.binding.drabetor.performClick()
        AppHost.idleUntil { selection.binding.nextStep.isShown }
        selection.binding.nextStep.performClick()

        returnTo(main, selection)
        assertEquals(SHOP_TWO, prefs.getString("currentProvider"))
        assertEquals(3L, prefs.getLong("selectedCityId"))
        assertEquals("Одеса", prefs.getString("selectedCityTitle"))
        assertTrue(main.shows("Сауна"))
    }

    @Test
    fun laterStartGoesStraightToTheMainPage() {
        // A stored choice with the quick tour marked viewed; the launch must reach the page
        // without starting any activity, which the null from nextStartedActivity at the end
        // proves.
        AppHost.choose(SHOP_TWO)
        val main = launch()
        assertTrue(main.shows("Кава з круасаном"))
        assertTrue(main.drawerShows("Розваги"))
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun withoutALocationFixTheCityIsChosenByHand() {
        // Permission is granted but no location is simulated, so no fix ever arrives.
        grantLocation()
        val main = launch()
        val selection = openSelection(main)
        selection.binding.pokupon.performClick()
        idle()
        selection.binding.nextStep.performClick()
        // The progress group shows while the screen waits for a fix, and the manual choice is
        // still hidden.
        assertTrue(AppHost.idleUntil { selection.binding.progressGroup.isShown })
        assertFalse(selection.binding.manualCitySelection.isShown)
        // The main looper is paused under Robolectric, so idleFor moves its clock five seconds
        // ahead and runs what was posted for that span; after that the screen offers the manual
        // choice and keeps the next step hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(selection.binding.manualCitySelection.isShown)
        assertFalse(selection.binding.nextStep.isShown)

        selection.binding.manualCitySelection.performClick()
        // Position 1 of the list is Львів, which is stored as city id 2.
        citiesDialog(selection).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        returnTo(main, selection)
        assertEquals(2L, prefs.getLong("selectedCityId"))
    }

    @Test
    fun selectionReturnsUntilAKnownProviderAndACityAreStored() {
        // First a known provider with city 0, then a base URL that is neither SHOP_ONE nor
        // SHOP_TWO: each launch must still open the selection screen, which openSelection asserts.
        AppHost.choose(SHOP_ONE, cityId = 0)
        openSelection(launch())
        AppHost.choose("https://api.shop.example/")
        openSelection(launch())
    }

    @Test
    fun startKeepsAValidSignInAndDropsOneTheBackendNoLongerKnows() {
        // Each sign-in stores userId<provider> and bearerToken<id>, the keys the next lines read
        // and overwrite.
        AppHost.choose()
        AppHost.signIn(SHOP_ONE)
        AppHost.signIn(SHOP_TWO)
        val valid = prefs.getTokenByProvider(SHOP_ONE)
        // SHOP_TWO's stored token is replaced by a value the backend did not issue, so the launch
        // must drop that sign-in and keep SHOP_ONE's unchanged.
        prefs["bearerToken" + prefs.getLong("userId$SHOP_TWO")] = "Bearer revoked"
        val main = launch()
        assertTrue(main.shows("Сет «Філадельфія»"))
        assertEquals(valid, prefs.getTokenByProvider(SHOP_ONE))
        assertEquals(null, prefs.getTokenByProvider(SHOP_TWO))
    }

    /**
     * Grants fine and coarse location app-wide through the Application shadow, so later permission
     * checks pass.
     */
    private fun grantLocation() = shadowOf(AppHost.app as Application)
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() runs create, start, postCreate, resume and visible, so the launch logic has run
     * before the activity is returned.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun openSelection(main: MainActivity): SelectionProviderActivity {
        // A quick tour started first is answered with RESULT_CANCELED; the intent that follows
        // must be the selection screen's, and that screen is then built from this very intent so
        // its extras reach it.
        var intent = nextStarted(main)
        if (intent.component?.className == QuickTourActivity::class.java.name) { // a first run's tour, closed
            shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null)
            intent = nextStarted(main)
        }
        assertEquals(SelectionProviderActivity::class.java.name, intent.component?.className)
        // Idling after setup lets the work the screen posts during creation run before the test
        // inspects it.
        return Robolectric.buildActivity(SelectionProviderActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun nextStarted(main: MainActivity): Intent {
        // peek does not consume the intent, so nextStartedActivity still takes it; for the same
        // reason, a later null from nextStartedActivity means nothing more was started.
        AppHost.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).nextStartedActivity
    }

    private fun citiesDialog(selection: SelectionProviderActivity): RecyclerView {
        var list: RecyclerView? = null
        // findFragmentByTag gives null until the bottom sheet is shown, and the safe calls keep
        // the loop going until the list exists and its adapter holds at least one city.
        AppHost.idleUntil {
            list = (selection.supportFragmentManager.findFragmentByTag("CitiesBottomSheetDialog") as CitiesBottomSheetDialog?)
                ?.view?.findViewById(R.id.cities)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        // Measured at 1080 px wide with height spec 0 (unspecified), then laid out in 1080×2000,
        // so RecyclerView binds view holders; without a layout pass
        // findViewHolderForAdapterPosition finds none.
        return list!!.also { it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); it.layout(0, 0, 1080, 2000) }
    }

    /** The selection screen's result reaches the launcher, as Android hands it back. */
    private fun returnTo(main: MainActivity, selection: Activity) {
        // Waits until the selection screen has called finish, then passes its result code and data
        // to the launcher together with the intent that started it.
        assertTrue(AppHost.idleUntil { selection.isFinishing })
        shadowOf(main).receiveResult(selection.intent, shadowOf(selection).resultCode, shadowOf(selection).resultIntent)
    }

    /**
     * Waits up to ten seconds for the text inside the fragment container and returns false on
     * timeout.
     */
    private fun MainActivity.shows(text: String) = AppHost.idleUntil { text in visibleTexts(binding.fragmentContainer) }

    private fun MainActivity.drawerShows(text: String): Boolean {
        // Opened without animation, so the drawer's views count as shown at once and visibleTexts
        // sees them; drawerFragment!! throws and fails the test while the drawer has no fragment.
        binding.drawer.openDrawer(android.view.Gravity.START, false)
        return AppHost.idleUntil { text in visibleTexts(drawerFragment!!.requireView()) }
    }
}
