/*
 * Helpers shared by the Android UI code, most of them stateless extension functions. The fragment
 * helpers build one transaction on the activity's support fragment manager and commit it allowing
 * state loss. Each fragment is keyed by its class simple name unless a tag is given. addOrReplace
 * uses that name to choose between replaceFragment and addFragment. The locale helpers change the
 * configuration held by both the context's and the application's resources. The map helpers
 * measure distances and move map items that share one position onto separate nearby points.
 */
package ua.drabetor.app

import android.content.Context
import android.content.res.Resources
import android.location.Location
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.model.LatLng

import io.reactivex.Single

import java.util.Locale

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

import ua.drabetor.app.ui.map.MapItem
import ua.drabetor.app.v2.presentation.base.DebounceOnClickListener

// The activity must be KodeinAware; the factory is resolved from its container on first use.
inline fun <reified VM : ViewModel> FragmentActivity.activityViewModel(): Lazy<VM> {
    val viewModeFactory by lazy { (this as KodeinAware).direct.instance<ViewModelProvider.Factory>() }
    return viewModels { viewModeFactory }
}

/**
 * When popPrevious is set, the back stack is popped up to and including the entry named by the
 * tag. The old fragment under that tag is then removed in the same transaction as the replace. The
 * back-stack entry is always named by the class simple name, even when a tag is given.
 */
fun FragmentActivity.replaceFragment(
    fragment: Fragment?,
    @IdRes containerViewId: Int,
    addToBackStack: Boolean = false,
    popPrevious: Boolean = false,
    tag: String? = null
) {
    val ft = supportFragmentManager.beginTransaction()
    // The transaction is already open here but never committed, so a null fragment or saved state
    // makes the whole call a no-op.
    if (fragment == null || supportFragmentManager.isStateSaved) return
    if (popPrevious)
        supportFragmentManager.popBackStack(
            tag ?: fragment.javaClass.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    ft.replace(containerViewId, fragment, tag ?: fragment.javaClass.simpleName)
    if (popPrevious) {
        val fragmentToRemove =
            supportFragmentManager.findFragmentByTag(tag ?: fragment.javaClass.simpleName)
        fragmentToRemove?.let(ft::remove)
    }
    if (addToBackStack)
        ft.addToBackStack(fragment.javaClass.simpleName)
    ft.commitAllowingStateLoss()
}

/**
 * This is the reverse of replaceFragment. The fragment is always added under its class simple
 * name, and the tag names only the back-stack entry.
 */
fun FragmentActivity.addFragment(
    fragment: Fragment?,
    @IdRes containerViewId: Int,
    addToBackStack: Boolean,
    tag: String?
) {
    val ft = supportFragmentManager.beginTransaction()
    // Returning here leaves the opened transaction uncommitted, so nothing changes.
    if (fragment == null) return
    ft.add(containerViewId, fragment, fragment.javaClass.simpleName)
    if (addToBackStack)
        ft.addToBackStack(tag ?: fragment.javaClass.simpleName)
    ft.commitAllowingStateLoss()
}

fun FragmentActivity.addOrReplace(
    fragment: Fragment, @IdRes containerViewId: Int, addToBackStack: Boolean,
    popPrevious: Boolean = false, tag: String? = null
) {
    // The lookup uses the class simple name, not the tag. If a fragment of the same class is
    // already registered, it is replaced, and the tag is not passed on.
    if (supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) != null) {
        replaceFragment(fragment, containerViewId, addToBackStack, popPrevious)
    } else {
        addFragment(fragment, containerViewId, addToBackStack, tag)
    }
}

fun log(msg: String) {
    Log.d("SDLogs", msg)
}

fun setHighlighted(view: ImageView, highlighted: Boolean) {
    if (highlighted) {
        view.setColorFilter(ContextCompat.getColor(view.context, DrabetorApplication.getProviderColor()))
    } else {
        view.clearColorFilter()
    }
}

/**
 * Unlike the ImageView overload, which clears its filter, un-highlighting sets the
 * secondaryTextGray color.
 */
fun setHighlighted(view: TextView, highlighted: Boolean) {
    if (highlighted) {
        view.setTextColor(ContextCompat.getColor(view.context, DrabetorApplication.getProviderColor()))
    } else {
        view.setTextColor(ContextCompat.getColor(view.context, R.color.secondaryTextGray))
    }
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toast(messageRes: Int) {
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}

fun View.setVisibility(visible: Boolean) {
    if (visible) {
        visibility = View.VISIBLE
    } else {
        // GONE, not INVISIBLE, so a hidden view takes up no layout space.
        visibility = View.GONE
    }
}

// Haversine distance in kilometres.
fun LatLng.getDistance(location: LatLng): Double {
    val latFrom = latitude
    val lngFrom = longitude
    val latTo = location.latitude
    val lngTo = location.longitude
    // The Earth's mean radius in kilometres; it sets the unit of the result.
    val r = 6371
    val latCircDelta = Math.toRadians(latTo - latFrom)
    val lngCircDelta = Math.toRadians(lngTo - lngFrom)
    val a = sin(latCircDelta / 2).pow(2) + sin(lngCircDelta / 2).pow(2) *
            cos(Math.toRadians(latFrom)) * cos(Math.toRadians(latTo))
    // Worked example: two points one degree of latitude apart give a ≈ 7.615e-5 and c ≈ 0.017453
    // rad, so the distance is about 111.19 km.
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    return (r * c)
}

// Spreads items sharing the same position around it, each on its own bearing.
fun <T> Map<MapItem, T>.shiftPositionsWithSameLocations(): Single<Map<MapItem, T>> =
    Single.create { emitter ->
        val itemsByPosition = LinkedHashMap<LatLng, List<MapItem>>()
        // Items are grouped by exact coordinate equality. The LinkedHashMap keeps first-seen
        // order, which fixes each item's index and so its bearing.
        for (entry in this) {
            val items = itemsByPosition[entry.key.pos]?.toMutableList() ?: ArrayList()
            items.add(entry.key)
            itemsByPosition[entry.key.pos] = items
        }
        for (items in itemsByPosition.values) {
            if (items.size > 1) {
                // Bearings are spaced evenly around the circle. With four items, step is 90, so
                // the items go north, east, south and west. Single items are left untouched.
                val step = 360.0 / items.size
                items.forEachIndexed { index, item ->
                    val position = LatLng(item.pos.latitude, item.pos.longitude)
                    val heading = Math.toRadians(index * step)
                    val fromLat = Math.toRadians(position.latitude)
                    val fromLng = Math.toRadians(position.longitude)
                    // Angular distance of the shift (about 5 m on the Earth's surface)
                    val cosDistance = cos(7.84805044224549e-07)
                    val sinDistance = sin(7.84805044224549e-07)
                    val sinFromLat = sin(fromLat)
                    val sinDistanceCosFromLat = sinDistance * cos(fromLat)
                    // This is the destination-point formula on a sphere: the new latitude's sine
                    // comes from the start latitude, the bearing and the angular distance.
                    val sinLat = cos(heading) * sinDistanceCosFromLat + cosDistance * sinFromLat
                    val deltaLng = atan2(sin(heading) * sinDistanceCosFromLat, cosDistance - sinFromLat * sinLat)
                    val shifted = LatLng(Math.toDegrees(asin(sinLat)), Math.toDegrees(fromLng + deltaLng))
                    // Each position is overwritten in place on the MapItem keys themselves.
                    item.pos = LatLng(shifted.latitude, shifted.longitude)
                }
            }
        }
        // The work runs synchronously on the subscribing thread. The receiver map itself is
        // emitted.
        emitter.onSuccess(this)
    }

/**
 * The result is in metres as a Float, whereas getDistance returns kilometres as a Double.
 */
infix fun LatLng.myDistanceTo(location : LatLng): Float {
    val res = FloatArray(1)
    Location.distanceBetween(latitude, longitude,
        location.latitude, location.longitude, res)
    return res[0]
}

fun Context.getConfigurationLanguage(): String {
    // From API 24 the first entry of the configuration's locale list is read; older versions fall
    // back to the single deprecated locale field.
    val currentLang = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.resources.configuration.locales[0].language
    } else {
        this.resources.configuration.locale.language
    }
    return currentLang ?: ""
}

fun Context.setLanguage(lang: String) {
    val context = this

    val resources: Resources = context.resources
    // Both the context's and the application's resources are updated, so strings load in the new
    // language from either.
    updateLangConfiguration(lang, resources)
    val appResources: Resources = context.applicationContext.resources
    updateLangConfiguration(lang, appResources)
    Locale.setDefault(Locale(lang))
}

fun updateLangConfiguration(lang: String, resources: Resources) {
    // The locale is built from the language code alone, with no country.
    val locale = Locale(lang)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.setLocale(locale)
    } else {
        resources.configuration.locale = locale
    }
    resources.updateConfiguration(resources.configuration, resources.displayMetrics)
}

fun Fragment.toast(message: String) {
    // requireContext throws if the fragment is not attached.
    Toast.makeText(this.requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun setDebounceOnClickListener(view: View, onClick: (v: View?) -> Unit) {
    view.setOnClickListener(object : DebounceOnClickListener(){
        override fun onSafeClick(v: View) {
            onClick(v)
        }
    })
}

fun isProviderPokupon(): Boolean {
    // Only an exact match, including the trailing slash, counts.
    return DrabetorApplication.BASE_URL == "https://api.shop-one.example/"
}

fun dpToPx(dp: Int): Int {
    // The result is truncated and uses the system density rather than a context's; for example, 10
    // dp at density 2.75 gives 27.
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

// Picks the plural form (one, few, many) that fits the number.
fun Int.inflect(forms: Array<String>): String =
    let { n ->
        when (n % 100) {
            in 5..20 -> forms[2]
            else -> when (n % 10) {
                // This branch is reached only when n % 100 is outside 5..20. So 21 gives forms[0],
                // 3 and 24 give forms[1], and 12 and 0 give forms[2]. Negative numbers leave
                // negative remainders and fall to forms[2]. forms needs at least three entries.
                1 -> forms[0]
                in 2..4 -> forms[1]
                else -> forms[2]
            }
        }
    }
