/*
 * Handles two main-page taps chosen by classId. A value of 0 saves the current time under
 * notificationCloseTime and hides the notification prompt, and any other value scrolls the page to
 * its top.
 */
package ua.drabetor.app.ui.fragment

import android.view.View
import ua.drabetor.app.setVisibility

class MainFragmentListener5(private val fragment: MainFragment, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(classId) {
            0 -> {
                fragment.prefs["notificationCloseTime"] = System.currentTimeMillis()
                fragment.binding.viewTurnOnNotification.root.setVisibility(false)
            }
            else -> {
                fragment.binding.scrMainPage.fling(0)
                with (fragment.binding.scrMainPage) {
                    // Scrolling by the negated offsets lands on (0, 0), so with scrollY 1200 the
                    // view moves up 1200 over 250 ms.
                    smoothScrollBy(0 - scrollX, 0 - scrollY, 250)
                }
            }
        }
    }
}
