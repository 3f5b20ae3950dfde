package ua.drabetor.app.browse

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.drabetor.app.R
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.adapter.viewholder.DealListViewHolder

@RunWith(RobolectricTestRunner::class)
class DealListTest {

    /** The ids of the deals in the list once [count] are there; the one at [onScreen] is shown. */
    private fun MainActivity.shownDeals(count: Int, onScreen: Int = 0): List<Long> {
        AppHost.idleUntil { list()?.adapter?.getDealsCount() == count }
        val deals = list()!!.adapter!!.items
        assertEquals(count, deals.size)
        AppHost.idleUntil { deals[onScreen].shortTitle in texts(list()!!.binding.listProducts) }
        assertTrue(deals[onScreen].shortTitle in texts(list()!!.binding.listProducts))
        return deals.map { it.id }
    }

    private fun MainActivity.toolbar() =
        findViewById<TextView>(R.id.txt_title).text.toString() to findViewById<TextView>(R.id.txt_description).text.toString()

    @Test
    fun aCategoryFromTheGridShowsItsSubcategoriesAndDeals() {
        AppHost.start()
        val activity = launchMain()
        tapText(activity.mainFragment!!.binding.rvCategories, "Їжа та ресторани")
        assertEquals(listOf(1001L, 1002L, 1003L), activity.shownDeals(3))
        assertEquals("Їжа та ресторани" to "3", activity.toolbar())

        // A subcategory of the header opens in the same list; Back returns to the category.
        AppHost.idleUntil { "Піца" in texts(activity.list()!!.binding.listProducts) }
        // A card that showed a deal with a badge (1001, after the header) shows none for one without.
        val adapter = activity.list()!!.adapter!!
        val card = adapter.createViewHolder(activity.list()!!.binding.listProducts, adapter.getItemViewType(1)) as DealListViewHolder
        adapter.bindViewHolder(card, 1)
        assertEquals(1, card.binding.containerTopBadges.childCount)
        adapter.bindViewHolder(card, 2)
        assertEquals(0, card.binding.containerTopBadges.childCount)
        tapText(activity.list()!!.binding.listProducts, "Піца")
        assertEquals(listOf(1002L), activity.shownDeals(1))
        assertEquals("Піца" to "1", activity.toolbar())
        activity.onBackPressed()
        assertEquals(3, activity.shownDeals(3).size)
    }

    @Test
    fun collectionsComeInTheirOrder() {
        AppHost.start()
        val activity = launchMain()
        val page = activity.mainFragment!!.binding
        // "Top of the week": best sellers first (week_top).
        AppHost.idleUntil { "Піца 1+1" in texts(page.root.findViewById(R.id.preview_top_7_days)!!) }
        tapText(page.root.findViewById(R.id.preview_top_7_days)!!, activity.getString(R.string.show_more))
        assertEquals(listOf(1002L, 1001L, 1006L, 1008L, 1011L, 1003L, 1004L, 1010L), activity.shownDeals(8))
        activity.onBackPressed()
        // "New": the latest deals first.
        tapText(page.root.findViewById(R.id.preview_new_deals)!!, activity.getString(R.string.show_more))
        assertEquals(listOf(1010L, 1004L, 1003L, 1011L, 1006L, 1002L, 1001L, 1008L), activity.shownDeals(8))
    }

    @Test
    fun bonusDealsOpenFromALinkToTheirCategory() {
        AppHost.start()
        val main = startMain()
        val activity = main.get()
        // A push or link naming the bonus deals category.
        main.newIntent(Intent(activity, MainActivity::class.java).putExtra("categoryId", 2L))
        assertEquals(listOf(1001L, 1004L), activity.shownDeals(2))
    }

    @Test
    fun pagesLoadAsTheListScrollsAndStopAfterTheLast() {
        AppHost.start()
        // Kharkiv has 22 fitness deals: a page of 20, then one of 2.
        val activity = launchMain(cityId = 4L)
        tapText(activity.mainFragment!!.binding.rvCategories, "Спорт і фітнес")
        // A layout of the header between the first page's answer and its display may already ask
        // for the next page, so the first 20 are checked, not their count.
        AppHost.idleUntil { (activity.list()?.adapter?.getDealsCount() ?: 0) >= 20 }
        assertEquals((1101L..1120L).toList(), activity.list()!!.adapter!!.items.take(20).map { it.id })
        assertEquals("Спорт і фітнес" to "22", activity.toolbar())
        val rows = activity.list()!!.binding.listProducts
        rows.scrollToPosition(19) // the subcategories header is row 0: the 19th deal is at the top
        assertEquals((1101L..1122L).toList(), activity.shownDeals(22, onScreen = 18))
        assertTrue(activity.list()!!.allDataLoaded)
        // No page after the last is asked for.
        rows.scrollToPosition(21)
        AppHost.idleUntil(1_000)
        assertEquals(2, activity.list()!!.viewModel.dealsLiveData.value!!.page)
    }
}
