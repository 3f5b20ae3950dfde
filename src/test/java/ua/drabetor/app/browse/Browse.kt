package ua.drabetor.app.browse

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.fragment.DealListFragment

/** The texts of the visible views under [view]. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The launcher with a provider and city chosen earlier, its main page loaded. */
fun startMain(provider: String = AppHost.SHOP_ONE, cityId: Long = AppHost.KYIV): ActivityController<MainActivity> {
    AppHost.choose(provider, cityId)
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    AppHost.idleUntil { runCatching { controller.get().drawerFragment!!.drawerAdapter.itemCount > 0 }.getOrDefault(false) }
    return controller
}

fun launchMain(provider: String = AppHost.SHOP_ONE, cityId: Long = AppHost.KYIV): MainActivity = startMain(provider, cityId).get()

/** The deal list on top of the main page, if one is shown. */
fun MainActivity.list() = supportFragmentManager.findFragmentByTag("DealListFragment") as DealListFragment?

/** Taps the visible view showing [text] under [root], as a finger would: the nearest clickable view takes it. */
fun tapText(root: View, text: String) {
    fun find(v: View): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    AppHost.idleUntil { find(root) != null } // the list may still be loading
    var v: View? = find(root) ?: throw AssertionError("no '$text' in ${texts(root)}")
    while (v != null && !v.isClickable) v = v.parent as? View
    v!!.performClick()
}
