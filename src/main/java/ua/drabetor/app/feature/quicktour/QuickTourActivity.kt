/*
 * Shows the tour as swipeable pages. onCreate builds one list of page fragments, gives it to a
 * ViewPager2 through QuickTourAdapter, links the tab strip as a page indicator and switches the
 * finish button from page-change callbacks. The adapter and the callback read the same list, so
 * the last index checked always matches the item count.
 */
package ua.drabetor.app.feature.quicktour

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityQuickTourBinding

@AndroidEntryPoint
class QuickTourActivity : Hilt_QuickTourActivity<ActivityQuickTourBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityQuickTourBinding {
        return ActivityQuickTourBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so recreating the activity reports the event again.
        analytics.reportEvent("tutorial_begin")

        // List order is page order, and the last entry is the page that reveals the finish button.
        val fragments = mutableListOf(
            Fragment(R.layout.fragment_quick_tour_hello_page),
            Fragment(R.layout.fragment_quick_tour_search_page),
            QuickTourNotificationPageFragment(),
            Fragment(R.layout.fragment_quick_tour_pay_page),
            QuickTourLocationPageFragment(),
            Fragment(R.layout.fragment_quick_tour_finish_page)
        )
        // The adapter hands back these exact instances, so each page is created once per activity
        // and its state rides on FragmentStateAdapter's saved state.
        // Every page stays attached, so none of these instances is ever removed and re-added.
        binding.quickTour.offscreenPageLimit = fragments.size - 1
        binding.quickTour.adapter = QuickTourAdapter(fragments, this)
        // The tab configuration lambda does nothing, so the tabs get no text and only mark the
        // current page.
        TabLayoutMediator(binding.indicators, binding.quickTour) { _, _ -> }.attach()

        binding.quickTour.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // The finish button is shown only while the last page is fully settled
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // With six pages lastIndex is 5. Settling at position 5 with offset 0 shows the
                // button. Any drag between pages 4 and 5 reports position 4 with a nonzero offset,
                // which hides it.
                when {
                    fragments.lastIndex == position && positionOffset == 0f -> binding.finish.isVisible = true
                    fragments.lastIndex - 1 == position && positionOffset != 0f -> binding.finish.isVisible = false
                }
            }

            override fun onPageSelected(position: Int) {
                binding.finish.isVisible = fragments.lastIndex == position
            }
        })

        binding.finish.setOnClickListener { finish() }
        binding.close.setOnClickListener { finish() }
    }

    inner class QuickTourAdapter(
        val fragments: List<Fragment>,
        activity: FragmentActivity
    ) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

        override fun getItemCount(): Int = fragments.size

        /**
         * Returns the same prebuilt instance on each call instead of creating a new fragment.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
