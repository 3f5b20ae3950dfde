/*
 * Keeps MainActivity's back button and drawer in step with its fragment back stack. At the root it
 * hides the back button and unlocks the drawer; otherwise it shows the button and locks the drawer
 * closed. In both cases it then tells the activity which fragment is on top.
 */
package ua.drabetor.app.ui.activity

import android.util.Log
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager

/** Updates the back button and drawer lock whenever the back stack of [activity] changes. */
class MainActivityLambda1 : FragmentManager.OnBackStackChangedListener {
    val activity: MainActivity

    constructor(mainActivity: MainActivity) {
        this.activity = mainActivity
    }

    override fun onBackStackChanged() {
        val mainActivity = this.activity
        Log.i("StackEntriesCount", mainActivity.supportFragmentManager.backStackEntryCount.toString())
        if (mainActivity.supportFragmentManager.backStackEntryCount == 0) {
            mainActivity.showBackButton(false)
            // The drawer is nullable in the binding, so a layout without one skips the lock
            // change.
            val drawerLayout: DrawerLayout? = mainActivity.binding.drawer
            if (drawerLayout != null) {
                // 0 is DrawerLayout.LOCK_MODE_UNLOCKED; the 1 below is LOCK_MODE_LOCKED_CLOSED, so
                // the drawer cannot be opened while a fragment is stacked.
                drawerLayout.setDrawerLockMode(0)
            }
        } else {
            mainActivity.showBackButton(true)
            val drawerLayout2: DrawerLayout? = mainActivity.binding.drawer
            if (drawerLayout2 != null) {
                drawerLayout2.setDrawerLockMode(1)
            }
        }
        // Runs after the update in both branches.
        mainActivity.notifyFragmentIsTopInStack()
    }
}
