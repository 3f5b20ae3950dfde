/*
 * Runs a search in MainActivity for Lviv while a simulated GPS fix places the device, then
 * switches the search screen to map mode. It checks one marker per deal and where the camera
 * points. Permissions, an enabled GPS provider and the fix are set before launch, because each
 * marker sits at the deal's address nearest the device. SearchActivity is built from the intent
 * the search bar started and then fed a query plus the IME search action.
 */
package ua.drabetor.app.browse

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.inputmethod.EditorInfo
import com.mapbox.maps.plugin.annotation.annotations
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.SearchActivity

@RunWith(RobolectricTestRunner::class)
class DealMapTest {
    @Test
    fun theMapShowsAMarkerPerFoundDeal() {
        AppHost.start()
        // The device knows where it is, and the app may ask.
        shadowOf(AppHost.app as android.app.Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = AppHost.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.4501; longitude = 30.5234; time = System.currentTimeMillis()
        })

        // Deals of Lviv found from Kyiv: the pizza deal has an address in each city.
        val main = launchMain(cityId = 2L)
        main.mainFragment!!.binding.rlSearch.performClick()
        // Building from the very intent MainActivity started keeps its extras for the search
        // screen.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        search.binding.searchInput.setText("з")
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The results must settle at three deals before the map is shown, so every deal gets a
        // marker.
        AppHost.idleUntil { search.dealListFragment!!.adapter.getDealsCount() == 3 }

        search.binding.searchListButton.performClick()
        assertEquals(SearchActivity.SearchScreenModes.MAP, search.SCREEN_MODE)
        val map = { search.dealMapFragment!!.binding.map }
        // A lambda, so each call reads the annotations of every manager again while the map is
        // still adding them.
        val markers = { map().annotations.managers.flatMap { it.annotations }.map { it.point!!.latitude() to it.point!!.longitude() } }
        AppHost.idleUntil { markers().size == 3 }
        assertEquals(listOf(1002L, 1007L, 1009L), search.dealMapFragment!!.adapter!!.items.map { it.id })
        // A marker per deal, at its address nearest to the device.
        assertEquals(setOf(50.4497 to 30.5107, 49.8392 to 24.018, 48.451 to 24.556), markers().map { (a, b) -> a.toFloat().toDouble().round() to b.toFloat().toDouble().round() }.toSet())
        // The first card is selected: the camera is on its marker.
        val center = map().getMapboxMap().cameraState.center
        // round brings the camera center to the same four places, and the delta of 0.0 then
        // demands an exact match.
        assertEquals(50.4497, center.latitude().round(), 0.0)
        assertEquals(30.5107, center.longitude().round(), 0.0)
    }

    /**
     * Rounds to four decimals. For example, 30.51071 × 10000 = 305107.1, which rounds to 305107,
     * and dividing by 10000.0 gives 30.5107.
     */
    private fun Double.round() = Math.round(this * 10000) / 10000.0
}
