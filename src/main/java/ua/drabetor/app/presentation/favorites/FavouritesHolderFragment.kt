/*
 * Shows the favourites as two swipeable tabs. onCreateView inflates the layout and binds its
 * pager, tabs and toolbar shadow by hand, throwing with the name of the first view it can't find.
 * onViewCreated then builds two FavouritesListFragment pages that differ only in favourite_key,
 * wires them through FavouritesHolderAdapter and labels the tabs with TabLayoutMediator. The
 * binding is set in onCreateView, so it is ready by onViewCreated.
 */
package ua.drabetor.app.presentation.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewbinding.ViewBindings
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewCityItemBinding

class FavouritesHolderFragment : Fragment(R.layout.fragment_favorites_holder) {
    /**
     * Assigned only when all three views are found; reading it before onCreateView completes
     * throws.
     */
    lateinit var binding: ViewCityItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_favorites_holder, container, false)
        // Tracks which child view is being looked up, for the error message
        var missingId = R.id.pager
        // Example: if the pager is found but the tabs are missing, missingId stays at R.id.tabs,
        // so the error names the tabs view.
        val pager = ViewBindings.findChildViewById(view, R.id.pager) as ViewPager2?
        if (pager != null) {
            missingId = R.id.tabs
            val tabs = ViewBindings.findChildViewById(view, R.id.tabs) as TabLayout?
            if (tabs != null) {
                missingId = R.id.toolbarShadow
                val toolbarShadow = ViewBindings.findChildViewById<View>(view, R.id.toolbarShadow)
                if (toolbarShadow != null) {
                    binding = ViewCityItemBinding(view as ConstraintLayout, pager, tabs, toolbarShadow)
                    return binding.getRoot_3()
                }
            }
        }
        // getResourceName gives the full package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // List order sets tab order: position 0 is active (favourite_key true) and position 1 is
        // completed (false).
        val fragments = listOf(
                getString(R.string.favourites_holder_active) to FavouritesListFragment().apply { arguments = bundleOf("favourite_key" to true) },
                getString(R.string.favourites_holder_completed) to FavouritesListFragment().apply { arguments = bundleOf("favourite_key" to false) }

        )
        (binding.divider as ViewPager2).adapter = FavouritesHolderAdapter(this, fragments)

        // attach() needs the pager to already have its adapter, so this must follow the line
        // above; the lambda labels each tab with its pair's title.
        TabLayoutMediator(binding.imgCheck as TabLayout, binding.divider as ViewPager2) { tab, position ->
            tab.text = fragments[position].first
        }.attach()

    }
}
