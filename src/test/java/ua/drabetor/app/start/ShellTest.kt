/*
 * Tests what MainActivity does around its content: the first-run loading screen and quick tour,
 * the offline screen when the connection is lost, and the update check on start. setUp starts the
 * backend for each test. The tour test records resumed fragments through lifecycle callbacks
 * registered before start, so the loading fragment is caught even though it is gone once the tour
 * starts. startedBy polls until an intent for the given class is next in the queue, then takes it.
 * The update test changes PlayStoreShadow's static availableVersionCode and resets it in finally
 * so the value does not leak into later tests.
 */
package ua.drabetor.app.start

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.drabetor.app.feature.quicktour.QuickTourActivity
import ua.drabetor.app.feature.selectionprovider.presentation.SelectionProviderActivity
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.testing.AppHost.visibleTexts
import ua.drabetor.app.testing.PlayStoreShadow
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.v2.presentation.internet.NetworkActivity

/** The quick tour, the offline screen and the start's in-app update check. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @Before
    fun setUp() {
        AppHost.start()
    }

    @Test
    fun firstRunShowsTheLoadingScreenThenTheQuickTourOnce() {
        // Only create() runs here, so the callbacks are in place before any fragment resumes;
        // setup() would run the whole lifecycle first.
        val launcher = Robolectric.buildActivity(MainActivity::class.java).create()
        val main = launcher.get()
        val shown = mutableListOf<String>()
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Records the simple name of each fragment as it resumes.
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { shown += f.javaClass.simpleName }
        }, false)
        launcher.start().postCreate(null).resume().visible()
        // After the tour starts, quickTourViewed is already set and the loading fragment is
        // removed.
        val intent = startedBy(main, QuickTourActivity::class.java.name)
        assertTrue("LoadingFragment" in shown)
        assertTrue(Prefs(AppHost.app).getBoolean("quickTourViewed"))
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("LoadingFragment"))

        val tour = Robolectric.buildActivity(QuickTourActivity::class.java, intent).setup().get()
        idle()
        assertTrue("Deals and discounts of your city in one app" in visibleTexts(tour.window.decorView))
        // The finish button stays hidden on the first page.
        assertFalse(tour.binding.finish.isShown)
        // No smooth scroll, then idle, so the page's views are laid out before their texts are
        // read.
        tour.binding.quickTour.setCurrentItem(2, false)
        idle()
        assertTrue(visibleTexts(tour.window.decorView).containsAll(listOf("Don't miss new deals", "Allow")))
        tour.binding.quickTour.setCurrentItem(5, false)
        idle()
        assertTrue("All set!" in visibleTexts(tour.window.decorView))
        // Finish closes the tour and leaves its result code for the launcher.
        tour.binding.finish.performClick()
        assertTrue(tour.isFinishing)

        // The tour's result opens the selection, once; coming back to the launcher starts nothing more.
        shadowOf(main).receiveResult(intent, shadowOf(tour).resultCode, null)
        startedBy(main, SelectionProviderActivity::class.java.name)
        // Taking the launcher through pause, stop and restart must not repeat the selection start
        // or the loading screen.
        launcher.pause().stop().restart().start().resume()
        AppHost.idleUntil(1_000)
        assertEquals(null, shadowOf(main).nextStartedActivity)
        assertEquals(1, shown.count { it == "LoadingFragment" })

        // A later start goes from the loading screen to the selection, without the tour.
        val later = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        startedBy(later, SelectionProviderActivity::class.java.name)
    }

    @Test
    fun lostConnectionOpensTheOfflineScreenUntilItReturns() {
        // A chosen provider lets the main page get past selection.
        AppHost.choose()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cm = AppHost.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Uses Robolectric's default active network and tells each registered callback that it is
        // lost.
        val network = cm.activeNetwork!!
        // toList copies the callbacks before they are called.
        shadowOf(cm).networkCallbacks.toList().forEach { it.onLost(network) }
        val intent = startedBy(main, NetworkActivity::class.java.name)

        val offline = Robolectric.buildActivity(NetworkActivity::class.java, intent).setup().get()
        assertTrue("No internet connection" in visibleTexts(offline.window.decorView).toString())
        // Back does not close the offline screen; a dialog is shown instead.
        offline.onBackPressed()
        idle()
        assertFalse(offline.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // It closes once a connection is there.
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(network) }
        // onAvailable closes the offline screen at once, without idling.
        assertTrue(offline.isFinishing)
    }

    @Test
    fun startAsksTheStoreForAnUpdateAndForcesOneThatIsThere() {
        AppHost.choose()
        // With availableVersionCode still 0, the start must not show the immediate flow.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertFalse(PlayStoreShadow.last!!.isImmediateFlowVisible)
        try {
            // With a non-zero available version, the start must show the immediate update flow.
            PlayStoreShadow.availableVersionCode = 774
            Robolectric.buildActivity(MainActivity::class.java).setup()
            idle()
            assertTrue(PlayStoreShadow.last!!.isImmediateFlowVisible)
        } finally {
            // Reset even when an assertion fails, since the shadow's static value would otherwise
            // carry into later tests.
            PlayStoreShadow.availableVersionCode = 0
        }
    }

    /**
     * Runs all tasks due now on the main looper without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startedBy(main: MainActivity, className: String) =
        shadowOf(main).run {
            // peek leaves the intent queued for nextStartedActivity; the assertion fails if the
            // expected class is never next.
            assertTrue(AppHost.idleUntil { peekNextStartedActivity()?.component?.className == className })
            nextStartedActivity
        }
}
