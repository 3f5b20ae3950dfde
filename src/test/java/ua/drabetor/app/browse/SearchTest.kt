/*
 * Opens SearchActivity from the intent the main page's search bar starts, then checks its screen
 * modes. Typing shows keyword suggestions in KEYWORDS mode. Tapping a suggestion or sending the
 * IME search action lists the deals in LIST mode. An empty result shows a message in place of the
 * result panel. SCREEN_MODE tells which mode is current.
 */
package ua.drabetor.app.browse

import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.SearchActivity

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /** The search screen as the main page's search bar opens it. */
    private fun openSearch(): SearchActivity {
        AppHost.start()
        val main = launchMain()
        main.mainFragment!!.binding.rlSearch.performClick()
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun aKeywordFindsTheMatchingDeal() {
        val search = openSearch()
        val screen = search.binding
        screen.searchInput.setText("суш")
        // Suggestions come from typing alone, with no editor action, so the test waits for them to
        // appear.
        AppHost.idleUntil { texts(screen.keywordRecycler).isNotEmpty() }
        assertEquals(listOf("суші", "суші сет"), texts(screen.keywordRecycler))
        assertEquals(SearchActivity.SearchScreenModes.KEYWORDS, search.SCREEN_MODE)

        // Tapping a suggestion runs the search for that keyword and switches the screen to LIST.
        tapText(screen.keywordRecycler, "суші")
        val list = search.dealListFragment!!
        AppHost.idleUntil { list.adapter.getDealsCount() > 0 }
        assertEquals(SearchActivity.SearchScreenModes.LIST, search.SCREEN_MODE)
        assertEquals(listOf(1001L), list.adapter.items.map { it.id })
        assertTrue("Сет «Філадельфія»" in texts(list.binding.rvDeals))
        assertTrue(screen.searchResultPanel.isShown)
        // The message quotes the chosen keyword and the number of deals found, 1 here.
        assertEquals("Results for \"суші\": 1", screen.searchListMessage.text.toString())
    }

    @Test
    fun aSearchFindingNothingSaysSo() {
        val search = openSearch()
        val screen = search.binding
        screen.searchInput.setText("ковзани")
        // IME_ACTION_SEARCH submits the query as the keyboard's search key would.
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.idleUntil { screen.emptyText.isShown }
        assertEquals("No deals found", screen.emptyText.text.toString())
        assertFalse(screen.searchResultPanel.isShown)
        // Nothing is found, so the list stays empty while the message shows.
        assertEquals(0, search.dealListFragment!!.adapter.getDealsCount())
    }
}
