/*
 * ViewPager2 adapter serving prebuilt fragments from a list of pairs; only each pair's second
 * element is shown, with state held by the host's child fragment manager.
 */
package ua.drabetor.app.v2.presentation.purchase

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlin.Pair

class PurchaseTypesPagerAdapter(
    fragment: Fragment,
    val fragments: List<Pair<Int, Fragment>>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int) = fragments[position].second

}
