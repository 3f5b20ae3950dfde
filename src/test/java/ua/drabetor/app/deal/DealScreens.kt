/*
 * Helpers the deal tests share for driving activities under Robolectric. Each screen is built from
 * the intent another screen started, or from the one a card would send, and is then waited on
 * until its data arrives. The main looper and the device location are advanced or set by hand.
 */
package ua.drabetor.app.deal

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.DealDetailActivity
import java.time.Duration

/** The deal screen opened with the intent a deal card builds, once the deal has arrived. */
fun openDeal(dealId: Long): DealDetailActivity {
    val intent = Intent(AppHost.app, DealDetailActivity::class.java).putExtra("dealId", dealId)
    val activity = Robolectric.buildActivity(DealDetailActivity::class.java, intent).setup().get()
    // Returning before the deal arrives would leave its views empty for the callers' assertions.
    AppHost.idleUntil { activity.deal != null }
    return activity
}

/** Runs the screen [from] started last, checking it is a [cls]. */
fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
    // nextStartedActivity consumes the intent, so each started screen can be followed only once. A
    // null intent fails the assertion because its class name is then null.
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(cls.name, intent?.component?.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The texts shown under the view [id] of [activity]. */
fun Activity.shown(id: Int): List<String> = AppHost.visibleTexts(findViewById<View>(id))

/** Lets the main looper's delayed tasks (animations, posted steps) run. */
fun later(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The device is at [lat], [lng], with location permission granted. */
fun deviceAt(lat: Double, lng: Double) {
    // Permissions are granted before the location fix is simulated, so code that reads the
    // location is not refused.
    shadowOf(AppHost.app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = AppHost.app.getSystemService(LocationManager::class.java)
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; time = System.currentTimeMillis()
    })
}
