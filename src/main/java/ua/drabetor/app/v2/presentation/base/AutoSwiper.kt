/*
 * Advances a ViewPager2 one page at a time after a fixed delay, wrapping from the last page to the
 * first. Each page selection cancels every pending swipe and schedules the next one, so a manual
 * swipe restarts the wait.
 */
package ua.drabetor.app.v2.presentation.base

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2

class AutoSwiper {
    val pageSwiper = Handler( Looper.getMainLooper())
    fun attach(viewPager2: ViewPager2, delay: Long) {
        val nextItem = viewPager2.currentItem + 1
        pageSwiper.postDelayed({ viewPager2.setCurrentItem(nextItem) }, delay)
        viewPager2.registerOnPageChangeCallback( object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageSwiper.removeCallbacksAndMessages(null)
                // Wrap back to the first page after the last one
                val pageIndex = (position + 1).let {
                    // Example: with 3 items, position 2 gives 3, which equals itemCount, so the
                    // next page is 0.
                    if (viewPager2.adapter?.itemCount == it)
                        0
                    else it
                }
                pageSwiper.postDelayed({ viewPager2.setCurrentItem(pageIndex) }, delay)
            }
        })
    }
}
