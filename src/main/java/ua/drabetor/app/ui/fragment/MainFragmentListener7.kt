/*
 * Feeds top deals to the adapter one at a time as the main page scrolls. tempItems holds the full
 * list, items holds the shown part, and count is the index of the last one added. Nothing is added
 * while items is empty or null.
 */
package ua.drabetor.app.ui.fragment

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.ViewTreeObserver

class MainFragmentListener7(private val fragment: MainFragment) : ViewTreeObserver.OnScrollChangedListener {
    // Appends the next pending top deal once the last visible one scrolls into view
    override fun onScrollChanged() {
        val lastVisibleItem = (fragment.binding.rvTopDeals?.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()

        lastVisibleItem?.let { itemIndex ->
            val lastVisible = (fragment.binding.rvTopDeals?.layoutManager as LinearLayoutManager?)?.findViewByPosition(itemIndex)
            lastVisible?.let { target ->
                val hitRect: Rect = Rect().also {
                    fragment.binding.scrMainPage.getHitRect(it)
                }
                // getLocalVisibleRect overwrites hitRect with the target's own visible area. Only
                // its true or false result, meaning some part is on screen, is used.
                if (target.getLocalVisibleRect(hitRect)) {
                    if (fragment.adapter.items?.isNotEmpty() == true) {
                        // count grows on every qualifying scroll, even past the end. With five
                        // tempItems and count 4, it becomes 5 and nothing is added.
                        fragment.adapter.count++
                        if (fragment.adapter.count < fragment.adapter.tempItems.size) {
                            fragment.adapter.items!!.add(fragment.adapter.tempItems[fragment.adapter.count])
                            fragment.adapter.notifyItemInserted(fragment.adapter.items!!.size - 1)
                        }
                    }
                }
            }
        }
    }
}
