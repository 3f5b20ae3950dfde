/*
 * Opens the navigation drawer of the main activity and checks its category tree. It also checks
 * that picking a category there replaces the deal list, and that a list brought back by Back
 * reports a posted error only once. It relies on the Browse helpers texts, tapText, launchMain and
 * list(), so most checks read visible text rather than adapter state.
 */
package ua.drabetor.app.browse

import android.widget.TextView
import androidx.core.view.GravityCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ua.drabetor.app.R
import ua.drabetor.app.testing.AppHost

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @Test
    fun aCategoryFromTheDrawerOpensItsDeals() {
        AppHost.start()
        val activity = launchMain()
        val drawer = activity.drawerFragment!!.binding.navigationView
        activity.binding.drawer.openDrawer(GravityCompat.START)
        // Waits for the last top-level category to show before the texts are read.
        AppHost.idleUntil { "Свята" in texts(drawer) }
        // distinct() drops repeated texts, so only the names and their order are compared.
        assertEquals(listOf("Їжа та ресторани", "Розваги", "Краса та SPA", "Здоров'я", "Туризм і відпочинок", "Спорт і фітнес", "Свята"),
            texts(drawer).distinct())

        // A level opens its categories under it, led by "all in this category".
        tapText(drawer, "Їжа та ресторани")
        AppHost.idleUntil { "Піца" in texts(drawer) }
        val rows = texts(drawer)
        // Only the first six rows are compared: the expanded level, its "all in this category"
        // row, three subcategories, then the next top-level category below them.
        assertEquals(listOf("Їжа та ресторани", activity.getString(R.string.all_in_that_category), "Суші та роли", "Піца", "Ресторани", "Розваги"),
            rows.subList(0, 6))

        // Picking a subcategory opens its deals and closes the drawer.
        tapText(drawer, "Піца")
        AppHost.idleUntil { activity.list()?.adapter?.getDealsCount() ?: 0 > 0 }
        assertFalse(activity.drawerFragment!!.isDrawerOpened())
        // Only these two deal titles are kept from the list texts: the first must be there and the
        // second must not.
        assertEquals(listOf("Піца 1+1"), texts(activity.list()!!.binding.listProducts).filter { it == "Піца 1+1" || it == "Сет «Філадельфія»" })
        assertEquals("Піца", activity.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("1", activity.findViewById<TextView>(R.id.txt_description).text.toString())
    }

    @Test
    fun aListShownAgainByBackReportsEachErrorOnce() {
        AppHost.start()
        val activity = launchMain()
        tapText(activity.mainFragment!!.binding.rvCategories, "Розваги")
        AppHost.idleUntil { activity.list()?.adapter?.getDealsCount() ?: 0 > 0 }
        val first = activity.list()!!
        // A category from the drawer takes the list's place; Back builds the first list's view again.
        val drawer = activity.drawerFragment!!.binding.navigationView
        activity.binding.drawer.openDrawer(GravityCompat.START)
        tapText(drawer, "Їжа та ресторани")
        tapText(drawer, "Піца")
        // Identity is compared, so the wait ends only once a new list fragment has taken the first
        // one's place.
        AppHost.idleUntil { activity.list() !== first }
        activity.onBackPressed()
        // Back brings back the same fragment instance, with its view built again.
        assertSame(first, activity.list())
        assertTrue(first.isResumed && activity.mainFragment!!.isResumed)
        val shown = ShadowToast.shownToastCount()
        // postValue is delivered later on the main thread, so the toast count is read after
        // idling.
        first.viewModel.errorLiveData.postValue("Помилка завантаження") // as a failed request of the list posts it
        AppHost.idleUntil(500)
        // Exactly one new toast is expected, even though this list's view has been built twice.
        assertEquals(1, ShadowToast.shownToastCount() - shown)
    }
}
