/*
 * Narrows the Kyiv food deals by price, subcategories, metro stations and a date range through
 * MainFilterFragment and its sub-filter screens. shown waits for the fragment tagged with the
 * class's simple name to resume, and every screen change goes through it. Each apply button shows
 * the number of matching deals before anything is applied, so the count is checked first. After a
 * sub-filter applies, the main filter's binding is looked up again rather than reused. dealIds
 * then confirms what the list reloaded with.
 */
package ua.drabetor.app.browse

import android.widget.TextView
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.drabetor.app.R
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.fragment.DateFilterFragment
import ua.drabetor.app.ui.fragment.DealListFragment
import ua.drabetor.app.ui.fragment.MainFilterFragment
import ua.drabetor.app.ui.fragment.SubCategoryFilterFragment
import ua.drabetor.app.ui.fragment.SubwayFilterFragment

@RunWith(RobolectricTestRunner::class)
class FilterTest {
    private inline fun <reified T> MainActivity.shown(): T {
        // The tag can be found before the fragment is resumed, so the wait is on isResumed and not
        // only on the lookup.
        AppHost.idleUntil { supportFragmentManager.findFragmentByTag(T::class.java.simpleName)?.isResumed == true }
        return supportFragmentManager.findFragmentByTag(T::class.java.simpleName) as T
    }

    private fun MainActivity.dealIds(count: Int): List<Long> {
        // Calls shown inside the condition, so each check also waits for the list fragment to be
        // resumed.
        AppHost.idleUntil { shown<DealListFragment>().adapter!!.getDealsCount() == count }
        return shown<DealListFragment>().adapter!!.items.map { it.id }
    }

    /** The food deals of Kyiv (1001 sushi 299, 1002 pizza 189, 1003 restaurant 450), then their filters. */
    private fun openFilters(): MainActivity {
        AppHost.start()
        val activity = launchMain()
        tapText(activity.mainFragment!!.binding.rvCategories, "Їжа та ресторани")
        assertEquals(listOf(1001L, 1002L, 1003L), activity.dealIds(3))
        activity.shown<DealListFragment>().binding.filterTopMenu.performClick()
        return activity
    }

    /**
     * The apply buttons' label in the test locale. For example, 3 gives "Show deals (3)".
     */
    private fun applyText(count: Int) = "Show deals ($count)"

    @Test
    fun aPriceLimitReloadsTheListWithTheMatchingDeals() {
        val activity = openFilters()
        val filters = activity.shown<MainFilterFragment>().binding
        // The slider's bounds come from the deals' prices: 189 for the pizza and 450 for the
        // restaurant.
        AppHost.idleUntil { filters.dsbPrice.max == 450 }
        assertEquals(189, filters.dsbPrice.min)
        AppHost.idleUntil { filters.btnApply.text.toString() == applyText(3) }
        assertEquals(applyText(3), filters.btnApply.text.toString())

        // A limit of 300 drops the 450 restaurant and keeps the sushi at 299 and the pizza at 189.
        // The count becomes 2, and the high label reads 300 UAH.
        filters.dsbPrice.progress = 300
        AppHost.idleUntil { filters.btnApply.text.toString() == applyText(2) }
        assertEquals(applyText(2), filters.btnApply.text.toString())
        assertEquals("300 UAH", filters.txtPriceLabelHigh.text.toString())
        filters.btnApply.performClick()
        // Applying reloads the list with just those two ids, and the toolbar count follows.
        assertEquals(listOf(1001L, 1002L), activity.dealIds(2))
        assertEquals("2", activity.findViewById<TextView>(R.id.txt_description).text.toString())
    }

    @Test
    fun subcategoriesMetroAndDatesNarrowTheList() {
        val activity = openFilters()
        var filters = activity.shown<MainFilterFragment>().binding
        filters.rlSelectChildCategories.performClick()
        val subcategories = activity.shown<SubCategoryFilterFragment>().binding
        AppHost.idleUntil { "Піца" in texts(subcategories.rvCategories) }
        assertEquals(listOf("Суші та роли", "Піца", "Ресторани"), texts(subcategories.rvCategories))
        tapText(subcategories.rvCategories, "Суші та роли")
        // Two of the three subcategories leave two deals, and the button shows this before it is
        // pressed.
        tapText(subcategories.rvCategories, "Піца")
        AppHost.idleUntil { subcategories.btnApply.text.toString() == applyText(2) }
        subcategories.btnApply.performClick()

        filters = activity.shown<MainFilterFragment>().binding
        // The row shows how many subcategories are picked, not their names.
        assertEquals("2", filters.txtFilterCategoryValue.text.toString())
        filters.rlSelectSubways.performClick()
        val metro = activity.shown<SubwayFilterFragment>().binding
        AppHost.idleUntil { "Хрещатик" in texts(metro.rvSubway) }
        // The stations near the category's deals.
        val kyivStations = listOf("Хрещатик", "Театральна", "Золоті ворота", "Палац спорту", "Майдан Незалежності", "Площа Льва Толстого")
        // Keeping only known station names drops other row texts. Only three of the six named
        // stations are near these deals.
        assertEquals(setOf("Хрещатик", "Золоті ворота", "Майдан Незалежності"), texts(metro.rvSubway).filter { it in kyivStations }.toSet())
        tapText(metro.rvSubway, "Хрещатик")
        // One station leaves a single deal.
        AppHost.idleUntil { metro.btnApply.text.toString() == applyText(1) }
        metro.btnApply.performClick()

        filters = activity.shown<MainFilterFragment>().binding
        assertEquals("1", filters.txtFilterSubwayValue.text.toString())
        // Coupons usable today: the first tap starts the period, the second ends it.
        filters.rlSelectDate.performClick()
        val dates = activity.shown<DateFilterFragment>().binding
        val today = CalendarDay.today()
        // The first tap starts the period and the second ends it on the same day, giving a one-day
        // range.
        repeat(2) { tapText(dates.calendarView, today.day.toString()) }
        AppHost.idleUntil { dates.btnApply.text.toString() == applyText(1) }
        dates.btnApply.performClick()

        filters = activity.shown<MainFilterFragment>().binding
        val day = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(today.date)
        // A one-day period shows the same dd.MM.yyyy date on both sides of the dash.
        assertEquals("$day - $day", filters.txtFilterDateValue.text.toString())
        AppHost.idleUntil { filters.btnApply.text.toString() == applyText(1) }
        filters.btnApply.performClick()
        // Every filter together leaves only deal 1001.
        assertEquals(listOf(1001L), activity.dealIds(1))
    }
}
