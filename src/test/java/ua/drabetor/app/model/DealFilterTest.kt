/*
 * Runs under a plain Application, so DealFilter is tested without the app's own startup. Both
 * tests compare whole maps, so any extra or missing key fails them.
 */
package ua.drabetor.app.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The query the deal lists send: unset values stay out, lists are joined, a filter survives its Bundle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealFilterTest {

    @Test
    fun queryMapSkipsUnsetValuesAndJoinsLists() {
        // maxPrice is sent as min_price_lower_or_equal, numbers become strings, and the list is
        // joined with commas and no spaces.
        val filter = DealFilter(q = "spa", cityId = 1, subcategoryIds = mutableListOf(3, 7), maxPrice = 500)
        assertEquals(
            mapOf("q" to "spa", "city_id" to "1", "subcategory_ids" to "3,7", "min_price_lower_or_equal" to "500"),
            filter.toMap()
        )
        assertEquals(emptyMap<String, String>(), DealFilter().toMap())
    }

    @Test
    fun filterSurvivesItsBundle() {
        val filter = DealFilter(categoryId = 5, stationIds = mutableListOf(2), minPrice = 100, radius = 3, order = "price")
        // The round trip is compared through toMap, so only fields that reach the query are
        // checked.
        assertEquals(filter.toMap(), DealFilter().fromBundle(filter.toBundle())!!.toMap())
    }
}
