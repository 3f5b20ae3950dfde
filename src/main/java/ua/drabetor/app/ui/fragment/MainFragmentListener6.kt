/*
 * Shows the up button only while the main page is scrolled more than 600 pixels down, rechecking
 * on every scroll change. At 601 it shows, and at 600 it hides.
 */
package ua.drabetor.app.ui.fragment

import android.view.ViewTreeObserver
import ua.drabetor.app.setVisibility

class MainFragmentListener6(private val fragment: MainFragment) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        if (fragment.binding.scrMainPage != null && fragment.binding.btnUp != null) {
            fragment.binding.btnUp.setVisibility(fragment.binding.scrMainPage.scrollY > 600)
        }
    }
}
