/*
 * Drives the app under Robolectric by polling. On each pass the app runs for a while. Then either
 * the next activity the current screen started becomes the new screen, or the quick tour or
 * provider screen is answered here and its result is handed back to the first activity. The first
 * activity stays the one that receives those results. Polling goes on until the deadline even when
 * nothing changes, so the last screen reached is the one reported. The qualifiers fix the screen
 * at 411 by 891 dp at xhdpi.
 */
package ua.drabetor.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ua.drabetor.app.feature.quicktour.QuickTourActivity
import ua.drabetor.app.feature.selectionprovider.presentation.SelectionProviderActivity
import ua.drabetor.app.feature.selectionprovider.presentation.cities.CitiesBottomSheetDialog
import ua.drabetor.app.testing.AppHost

/**
 * The start command, `mvn -q test -Pstart` (not part of the normal test run): starts the backend
 * stand-in, runs the manifest's MAIN/LAUNCHER activity under Robolectric, follows the screens it
 * opens, and prints the visible texts of the screen it reaches (on a first run, the quick tour).
 * -Dstart.png=<file> also writes a PNG of that screen. -Dstart.provider=shop-one|shop-two pages through
 * the tour to its Finish and chooses that provider on the selection screen (and -Dstart.city=<city>,
 * else the first city of the list), so the start goes on to the main page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Start {

    @Test
    fun start() {
        AppHost.start()
        val app = AppHost.app
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails when no activity, or more than one, answers the launcher intent.
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(launcher.packageName, launcher.name)
        // setup() takes the activity through create, start and resume, so its views exist and its
        // start-up work is queued.
        val first = Robolectric.buildActivity(activityClass(launcher.name), intent).setup().get()
        var screen: Activity = first

        // start.wait is in seconds, 8 by default, so the loop polls for 8000 ms; a non-numeric
        // value throws.
        val deadline = System.currentTimeMillis() + (System.getProperty("start.wait") ?: "8").toLong() * 1000
        while (System.currentTimeMillis() < deadline) {
            AppHost.idleUntil(200)
            // Reading nextStartedActivity removes it from the shadow's queue, so each started
            // activity is built only once.
            val next = shadowOf(screen).nextStartedActivity
            if (next?.component != null) {
                // The previous screen is neither finished nor destroyed; it is only no longer
                // watched.
                screen = Robolectric.buildActivity(activityClass(next.component!!.className), next).setup().get()
            } else if (screen is QuickTourActivity && System.getProperty("start.provider") != null) {
                // Pages through the tour to its Finish, as a user would.
                for (page in 1 until screen.binding.quickTour.adapter!!.itemCount) {
                    // Page 0 is already shown, so with 4 pages the loop visits pages 1, 2 and 3.
                    screen.binding.quickTour.currentItem = page
                    AppHost.idleUntil(200)
                }
                screen.binding.finish.performClick()
                // receiveResult matches the tour's launch intent to the first activity's request,
                // so the first activity gets its result as if the tour had closed. It is then
                // watched again for what it starts next.
                shadowOf(first).receiveResult(screen.intent, shadowOf(screen).resultCode, null)
                screen = first
            } else if (screen is SelectionProviderActivity && System.getProperty("start.provider") != null) {
                choose(screen)
                // The same hand-back, this time with the provider screen's result intent.
                shadowOf(first).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
                screen = first
            }
        }

        val root = screen.window.decorView
        println("== ${screen.javaClass.simpleName}")
        AppHost.visibleTexts(root).forEach(::println)
        System.getProperty("start.png")?.takeIf { it.isNotBlank() }?.let { path ->
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // PNG is lossless, so the quality of 100 has no effect.
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== PNG: $path (${root.width}x${root.height})")
        }
    }

    /** Chooses the provider card, declines the location request and picks the city from the list. */
    private fun choose(selection: SelectionProviderActivity) {
        val provider = System.getProperty("start.provider")!!
        (if (provider.equals("shop-two", true)) selection.binding.drabetor else selection.binding.pokupon).performClick()
        AppHost.idleUntil { selection.binding.nextStep.isShown }
        selection.binding.nextStep.performClick()
        AppHost.idleUntil(200)
        val request = shadowOf(selection).lastRequestedPermission
        // Every requested permission is answered as denied, so the screen continues without a
        // location.
        selection.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        var list: RecyclerView? = null
        AppHost.idleUntil {
            // The sheet is found by its tag and polled until its list has rows.
            list = (selection.supportFragmentManager.findFragmentByTag("CitiesBottomSheetDialog") as CitiesBottomSheetDialog?)
                ?.view?.findViewById(R.id.cities)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        // The list is measured at an exact 1080 px width and laid out 4000 px tall so the
        // RecyclerView creates its child rows. Only rows within that height exist as children and
        // can be matched.
        val cities = list!!.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 1080, 4000) }
        val city = System.getProperty("start.city")
        // Without start.city the first row is taken. Otherwise the first row whose visible texts
        // contain the city name exactly is taken. If no row matches, the run fails and lists the
        // texts it saw.
        val row = (0 until cities.childCount).map { cities.getChildAt(it) }
            .firstOrNull { city == null || AppHost.visibleTexts(it).contains(city) }
            ?: error("no city $city in ${AppHost.visibleTexts(cities)}")
        row.performClick()
        AppHost.idleUntil { selection.isFinishing }
    }

    /**
     * The cast is unchecked because generics are erased, so a class that is not an Activity fails
     * only when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<Activity>
}
