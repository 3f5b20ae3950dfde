/*
 * Supplies ViewPager2 pages from a fixed list of title–fragment pairs: the page count is the list
 * size, and createFragment returns the stored instance, while the titles serve as tab labels.
 * Pages live in the host fragment's child fragment manager and follow its lifecycle.
 */
package ua.drabetor.app.presentation.favorites

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FavouritesHolderAdapter(fragment: Fragment, val listFragments: List<Pair<String, Fragment>>) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun getItemCount(): Int = listFragments.size

    override fun createFragment(position: Int): Fragment {
        return listFragments[position].second
    }
}
