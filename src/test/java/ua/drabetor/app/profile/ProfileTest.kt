/*
 * Tests the profile hub that the main page opens: showing the signed-in user, signing out,
 * switching to the other provider's card and choosing a city. The panel and ui helpers reach into
 * ProfileActivity's binding, where panel picks one of the header's two ProfileDetailsView panels
 * by pk. Data arrives asynchronously, so tests poll the title with AppHost.idleUntil and then call
 * settle before they check visibility. Results are checked in Prefs and in the result code the
 * activity sets.
 */
package ua.drabetor.app.profile

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.drabetor.app.R
import ua.drabetor.app.model.City
import ua.drabetor.app.databinding.ActivityProfile2Binding
import ua.drabetor.app.databinding.ViewProfileHeaderBinding
import ua.drabetor.app.browse.launchMain
import ua.drabetor.app.browse.texts
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.ui.views.ProfileDetailsView
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getTokenByCurrentUser
import java.time.Duration

/** The profile hub as MainActivity opens it. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Runs the main looper through one second of virtual time, so delayed posts run as well, which
     * a plain idle() would leave pending.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private val ProfileActivity.ui get() = binding as ActivityProfile2Binding
    /**
     * pk chooses profileDetailViewPk, otherwise profileDetailViewSd; the cast exposes the panel's
     * own binding.
     */
    private fun ProfileActivity.panel(pk: Boolean) =
        ((ui.profileHeaderView.viewBinding.let { if (pk) it.profileDetailViewPk else it.profileDetailViewSd }) as ProfileDetailsView).viewBinding

    @Test
    fun showsUserAndSignsOut() {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val profile = openProfile()
        // The title holds the user's full name once the profile has loaded.
        AppHost.idleUntil { profile.title == "Олена Коваль" }
        settle()
        assertEquals("101", (profile.panel(true).txtGoToPk as TextView).text.toString())
        assertEquals(View.VISIBLE, (profile.panel(true).rlSdContainer as View).visibility)

        profile.ui.menu.signOut.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idleUntil { profile.ui.menu.signInOut.text == profile.getString(R.string.title_sign_in) }
        settle()
        // After signing out, no token is left for the current user, and the panel shows its logo
        // instead of its container.
        assertNull(getTokenByCurrentUser(Prefs(AppHost.app)))
        assertEquals(View.VISIBLE, (profile.panel(true).imgLogoPk as View).visibility)
        assertEquals(View.GONE, (profile.panel(true).rlSdContainer as View).visibility)
    }

    @Test
    fun switchesToTheOtherProvidersCard() {
        // Signing in to both shops gives the header a second provider's card to switch to.
        AppHost.start(); AppHost.choose(); AppHost.signIn(); AppHost.signIn(AppHost.SHOP_TWO)
        val main = launchMain()
        val profile = openProfile(main)
        AppHost.idleUntil { profile.title == "Олена Коваль" }
        settle()
        (profile.ui.profileHeaderView.viewBinding.rlSdContainer as View).performClick()
        settle()
        assertEquals(AppHost.SHOP_TWO, Prefs(AppHost.app).getString("currentProvider"))
        AppHost.idleUntil { profile.title == "Андрій Шевченко" }
        settle()
        assertEquals("201", (profile.panel(false).txtGoToPk as TextView).text.toString())
        // The hub leaves result code 7, which is handed to the main page below.
        assertEquals(7, shadowOf(profile).resultCode)

        // Back on the main page, its data comes from the new provider.
        shadowOf(main).receiveResult(profile.intent, shadowOf(profile).resultCode, null)
        // The drawer is polled for a category text served for the new provider.
        val drawer = main.drawerFragment!!.binding.navigationView
        assertTrue(AppHost.idleUntil { "Туризм" in texts(drawer) })
    }

    @Test
    fun changesCity() {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val profile = openProfile()
        profile.ui.menu.city.performClick()
        AppHost.idleUntil { ShadowDialog.getLatestDialog() != null }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Finds the city by title, not by position, so list order does not matter; first throws if
        // the city is absent.
        val lviv = (0 until list.adapter.count).first { (list.adapter.getItem(it) as City).title == "Львів" }
        shadowOf(list).performItemClick(lviv)
        // The city id, the menu title and result code 7 are all checked without waiting, so
        // picking a city applies them at once.
        assertEquals(2L, Prefs(AppHost.app).getLong("selectedCityId"))
        assertEquals("Львів", profile.ui.menu.titleCity.text.toString())
        assertEquals(7, shadowOf(profile).resultCode)
    }
}
