/*
 * Checks the favourites screen: its two tabs list active and finished favourite deals. Adding or
 * removing a deal from a main-page card, from the favourites list or with the deal screen's heart
 * updates both the list and the main screen's count. A guest tapping the heart is sent to sign-in.
 * The screen is always opened from the main activity's toolbar action and built from the intent
 * that action started, and each tab's list is reached through the holder fragment's child
 * fragments.
 */
package ua.drabetor.app.deal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.drabetor.app.R
import ua.drabetor.app.browse.tapText
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.presentation.favorites.FavouritesActivity
import ua.drabetor.app.presentation.favorites.FavouritesHolderFragment
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.MainActivity

/**
 * A 2000dp-tall screen lets every row be laid out, because titles() reads only the attached
 * children.
 */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    /** The favourites screen opened from the main page's toolbar action. */
    private fun favourites(main: MainActivity): FavouritesActivity {
        shadowOf(main).clickMenuItem(R.id.action_favorites)
        val started = shadowOf(main).nextStartedActivityForResult
        // The main screen starts favourites for a result with request code 3.
        assertEquals(3, started.requestCode)
        return Robolectric.buildActivity(FavouritesActivity::class.java, started.intent).setup().get()
    }

    /** The list of tab [tab] once it shows something. */
    private fun FavouritesActivity.tab(tab: Int): RecyclerView {
        findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
        val holder = supportFragmentManager.fragments.filterIsInstance<FavouritesHolderFragment>().single()
        // ViewPager2's fragment adapter tags its pages "f" plus their position, so tab 0 is "f0".
        // The test waits until that list has children so it does not read a list that is still
        // loading.
        AppHost.idleUntil { holder.childFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById<RecyclerView>(R.id.list_favorites)?.childCount ?: 0 > 0 }
        return holder.childFragmentManager.findFragmentByTag("f$tab")!!.requireView().findViewById(R.id.list_favorites)
    }

    /**
     * Only children attached to the RecyclerView are read, so rows scrolled off-screen would not
     * be listed.
     */
    private fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).findViewById<android.widget.TextView>(R.id.textName).text.toString() }

    @Test fun favouritesShowActiveAndFinishedDealsInTheirTabs() {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val f = favourites(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertEquals(listOf(f.getString(R.string.favourites_holder_active), f.getString(R.string.favourites_holder_completed)),
            AppHost.visibleTexts(f.findViewById(R.id.tabs)))
        assertEquals(listOf("Вечеря на двох"), f.tab(0).titles())
        // The list can fill before the progress bar hides, so the bar's GONE state is waited for
        // on its own.
        assertTrue(AppHost.idleUntil { (f.tab(0).parent as View).findViewById<View>(R.id.progress_bar).visibility == View.GONE })
        assertEquals(listOf("Фотосесія"), f.tab(1).titles())
    }

    @Test fun aDealAddedFromItsCardIsListedAndGoesWhenRemovedFromItsFavouriteCard() {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.idleUntil { main.mainFragment?.binding?.rvCategories?.let { "Їжа та ресторани" in AppHost.visibleTexts(it) } == true }
        tapText(main.mainFragment!!.binding.rvCategories, "Їжа та ресторани")
        AppHost.idleUntil { main.findViewById<RecyclerView>(R.id.list_products) != null }
        val deals = main.findViewById<RecyclerView>(R.id.list_products)
        AppHost.idleUntil { "Сет «Філадельфія»" in AppHost.visibleTexts(deals) }
        val card = (0 until deals.childCount).map { deals.getChildAt(it) }.first { "Сет «Філадельфія»" in AppHost.visibleTexts(it) }
        card.findViewById<View>(R.id.iconFavorite).performClick()
        later() // the card hands the change on after its animation
        AppHost.idleUntil { main.favouritesCount == 3 } // the user had an active and a finished one

        val list = favourites(main).tab(0)
        // The newly added deal comes first, ahead of the one the user already had.
        assertEquals(listOf("Сет «Філадельфія»", "Вечеря на двох"), list.titles())
        list.getChildAt(0).findViewById<View>(R.id.iconFavorite).performClick()
        later()
        assertTrue(AppHost.idleUntil { main.favouritesCount == 2 && list.titles() == listOf("Вечеря на двох") })
        AppHost.idleUntil(1100) // the app keeps a GET answer for a second
        // A fresh favourites screen shows that the removal reached the backend, not only the open
        // list.
        assertEquals(listOf("Вечеря на двох"), favourites(main).tab(0).titles())
    }

    @Test fun theHeartOnTheDealScreenAddsAndRemovesTheDeal() {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val a = openDeal(1002)
        later()
        val heart = a.findViewById<android.widget.ImageView>(R.id.ic_favorite)
        heart.performClick()
        AppHost.idleUntil { a.deal!!.isFavourite }
        // The drawable's resource id shows that the heart switched to its active icon once the
        // favourite flag flipped.
        assertEquals(R.drawable.icon_heart_active, shadowOf(heart.drawable).createdFromResId)
        assertEquals(listOf("Піца 1+1", "Вечеря на двох"), favourites(main).tab(0).titles())

        heart.performClick()
        AppHost.idleUntil { !a.deal!!.isFavourite }
        assertEquals(R.drawable.icon_heart_not_active, shadowOf(heart.drawable).createdFromResId)
        AppHost.idleUntil(1100)
        assertEquals(listOf("Вечеря на двох"), favourites(main).tab(0).titles())
    }

    @Test fun aGuestTappingTheHeartIsSentToSignIn() {
        AppHost.start(); AppHost.choose()
        val a = openDeal(1002)
        later()
        // This test has no sign-in, so the heart tap starts the sign-in screen instead of toggling
        // the favourite.
        a.findViewById<View>(R.id.ic_favorite).performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }
}
