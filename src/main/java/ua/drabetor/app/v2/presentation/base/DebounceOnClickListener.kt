/*
 * Forwards a click to onSafeClick only if the same view had no click in the previous 1000 ms,
 * tracking times per view in a WeakHashMap.
 */
package ua.drabetor.app.v2.presentation.base

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

abstract class DebounceOnClickListener() : View.OnClickListener {
    private val lastClickMap: MutableMap<View, Long> = WeakHashMap()
    override fun onClick(clickedView: View) {
        val previousClickTimestamp = lastClickMap[clickedView]
        val currentTimestamp: Long = SystemClock.uptimeMillis()
        // Stored even for ignored clicks, so taps at 0, 800 and 1900 ms fire at 0 and 1900.
        lastClickMap[clickedView] = currentTimestamp
        //If previousClickTimestamp = null or difference between current and previous clicks > 1000
        //executing onSafeClick() method
        if (previousClickTimestamp == null || abs(currentTimestamp - previousClickTimestamp) > 1000) {
            onSafeClick(clickedView)
        }
    }

    public abstract fun onSafeClick(v: View)
}
