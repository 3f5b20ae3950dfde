/*
 * Builds the navigation drawer's category list and reacts to taps on it. initCategories wires a
 * drawer toggle to the host MainActivity's drawer and requests categories for the provider saved
 * in prefs. setupListWithCategories builds an adapter that holds only the root categories, plus
 * two handlers. The expand handler inserts a root's cached children, looked up in subCategories,
 * right below that root, and removes them again. It keeps at most one root open. The click handler
 * logs an analytics event and opens a deal list. The expansion state is kept in
 * expandedCategoryId, expandedCategoryPos and each item's flags, and these must be updated
 * together.
 */
package ua.drabetor.app.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.collection.LongSparseArray
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.rxkotlin.addTo

import org.kodein.di.direct
import org.kodein.di.generic.instance

import ua.drabetor.app.R
import ua.drabetor.app.addOrReplace
import ua.drabetor.app.databinding.FragmentNavigationDrawerBinding
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.activity.BaseActivityLambda2
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.adapter.NavDrawerAdapter
import ua.drabetor.app.ui.viewmodel.CategoryViewModel
import ua.drabetor.app.utils.Prefs

class NavigationDrawerFragment : BaseFragment<FragmentNavigationDrawerBinding>() {

    val prefs: Prefs by instance()
    lateinit var drawerAdapter: NavDrawerAdapter
    var drawerToggle: ActionBarDrawerToggle? = null
    var isToolbarNavigationListenerRegistered: Boolean = false
    /**
     * Id of the root whose children are currently shown. It starts at 0 and becomes -1 after a
     * collapse, and the "> 0" test below treats both values as "nothing expanded".
     */
    var expandedCategoryId: Long = 0
    /**
     * Adapter position of that expanded root, or -1 when no root is expanded.
     */
    var expandedCategoryPos: Int = -1
    var rootCategories: List<NavigationItem> = listOf()
    /**
     * Children keyed by parent id. Expanding a root that has no entry here does nothing, because
     * the whole expand handler runs inside the lookup's let.
     */
    var subCategories = LongSparseArray<List<NavigationItem>>(10)

    /**
     * The unconditional cast throws if the host activity is not a MainActivity; isDrawerOpened
     * below has the same requirement.
     */
    fun closeDrawer() = (activity as MainActivity).binding.drawer.closeDrawer(Gravity.START)

    fun isDrawerOpened() = (activity as MainActivity).binding.drawer.isDrawerOpen(Gravity.START)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNavigationDrawerBinding {
        return FragmentNavigationDrawerBinding.inflate(inflater, container, false)
    }

    override fun initObservers() {
        super.initObservers()

        viewModel.categoriesLiveData.observe(this, BaseActivityLambda2(this))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // drawerToggle is null until initCategories runs, so configuration changes before then are
        // ignored.
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // A retained instance survives configuration changes, so the adapter and expansion fields
        // keep their values across rotation.
        retainInstance = true
        binding.navigationView.layoutManager = LinearLayoutManager(context)
    }

    fun initCategories() {

        drawerToggle = object : ActionBarDrawerToggle(
            activity,
            (activity as? MainActivity)?.binding?.drawer,
            R.string.drawer_open,
            R.string.drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                analytics.reportEvent("use_burger")
            }
        }

        (activity as? MainActivity)?.binding?.drawer?.post { drawerToggle?.syncState() }
        (activity as? MainActivity)?.binding?.drawer?.setDrawerListener(drawerToggle)

        // If no provider is saved, nothing is fetched and the progress view stays as it was.
        prefs.getString("currentProvider")?.let { provider ->
            binding.drawerProgress.setVisibility(true)
            viewModel.getCategories(provider).addTo(compositeDisposable)
        }
    }

    /**
     * Sends the payload true to the parent row to show it collapsed, then removes its size
     * children from the last to the first. For example, parentPos 2 and size 3 removes positions
     * 5, 4 and 3, so each removal leaves the lower positions unchanged.
     */
    internal fun removeMenuItems(adapter: NavDrawerAdapter, parentPos: Int, size: Int) {
        adapter.notifyItemChanged(parentPos, true) // collapse the category
        (size - 1 downTo 0).forEach { j ->
            val pos = parentPos + j + 1
            // Positions past the end of the list are skipped instead of throwing.
            if (pos in 0 until adapter.itemCount) {
                adapter.navItems.removeAt(pos)
                adapter.notifyItemRemoved(pos)
            }
        }
    }

    fun setupListWithCategories(items: List<NavigationItem>?) {
        rootCategories = items ?: listOf()

        val categoryExpandHandler: (NavigationItem) -> Unit = { item ->
            subCategories[item.id]?.let { cats ->
                if (!item.isExpanded) {

                    // Another root is open, so its children are removed first, which keeps only
                    // one root expanded at a time.
                    if (expandedCategoryId > 0 && expandedCategoryId != item.id) {
                        // collapse the subcategory
                        val expandedItem = drawerAdapter.navItems[expandedCategoryPos]
                        subCategories[expandedCategoryId]?.let { collapsed ->
                            removeMenuItems(
                                drawerAdapter,
                                expandedCategoryPos,
                                collapsed.size
                            )

                            // Removing children above the tapped root moves it up. For example, an
                            // open root at position 1 with 3 children and a tapped root at
                            // position 6 leaves the tapped root at position 3.
                            if (expandedCategoryPos < item.adapterPosition) {
                                // shift the current expanded menu item position
                                item.adapterPosition -= collapsed.size
                            }
                        }
                        expandedItem.isExpanded = false
                    }

                    // expand the subcategories
                    drawerAdapter.notifyItemChanged(item.adapterPosition, false)
                    cats.forEachIndexed { index, it ->
                        val pos = item.adapterPosition + index + 1
                        // This holds only for the final child, index cats.size - 1, so exactly one
                        // inserted row gets marked as last.
                        if (pos == item.adapterPosition + cats.size) {
                            it.isLastChild = true
                        }
                        // The bound is inclusive so that a child can be appended when the root is
                        // the last row.
                        if (pos in 0..drawerAdapter.itemCount) {
                            drawerAdapter.navItems.add(pos, it)
                            drawerAdapter.notifyItemInserted(pos)
                        }
                    }

                    // scroll if we've just expanded the view

                    val lastChildPos = item.adapterPosition + cats.size
                    val lastVisibleItem =
                        (binding.navigationView.layoutManager as LinearLayoutManager)
                            .findLastCompletelyVisibleItemPosition()

                    // The list scrolls only when the last inserted child is not fully visible, so
                    // expanding near the top leaves the scroll position unchanged.
                    if (lastChildPos > lastVisibleItem) {
                        (binding.navigationView.layoutManager as LinearLayoutManager)
                            .scrollToPosition(lastChildPos)
                    }

                    item.isExpanded = true
                    expandedCategoryId = item.id
                    expandedCategoryPos = item.adapterPosition

                } else {

                    // collapse the subcategories
                    removeMenuItems(drawerAdapter, item.adapterPosition, cats.size)
                    item.isExpanded = false
                    // Resetting to -1 means the next expand skips the collapse-other step.
                    expandedCategoryId = -1
                    expandedCategoryPos = -1
                }
            }
        }

        val categoryClickHandler: (NavigationItem) -> Unit = { item ->
            analytics.reportEvent(
                "view_item_list",
                Bundle().apply {
                    // The logged name prefers the matching root category's name and falls back to
                    // the item's own name, the same rule used for the deal list title.
                    putString("item_list_id", item.id.toString())
                    putString(
                        "item_list_name",
                        (rootCategories.find { it.id == item.id }?.name ?: item.name)
                    )
                }
            )

            activity?.addOrReplace(
                fragment = DealListFragment.newInstance(
                    categoryId = item.id,
                    categoryName = (rootCategories.find { it.id == item.id }?.name ?: item.name),
                    fetch = true
                ),
                containerViewId = R.id.fragmentContainer,
                addToBackStack = true
            )
            (activity as MainActivity).showBackButton(true)

            closeDrawer()
        }

        // Levels (root categories) expand; the categories under them open their deals.
        drawerAdapter = NavDrawerAdapter(
            requireContext(), rootCategories.toMutableList(),
            categoryExpandHandler,
            categoryClickHandler
        )
        // The new adapter holds only root items, so any child rows from an earlier list are not
        // carried over.
        binding.navigationView.adapter = drawerAdapter
    }

    /**
     * Represents both root and child rows. adapterPosition, isExpanded and isLastChild are changed
     * in place by the handlers above.
     */
    class NavigationItem(
        val id: Long = 0L,
        val parentId: Long = 0L,
        name: String? = "",
        extraName: String? = "",
        var resId: Int = -1,
    ) {
        var name: String = ""
        var adapterPosition = -1
        var numChildren = 0
        var isLastChild = false
        var isExpanded = false

        init {
            // A null name is stored as an empty string, so name is never null.
            this.name = name ?: ""
        }
    }

    /**
     * The view model is created lazily through the factory injected from Kodein and is scoped to
     * this fragment.
     */
    override val viewModel: CategoryViewModel by lazy {
        val factory = direct.instance<ViewModelProvider.Factory>()
        ViewModelProvider(this, factory)[CategoryViewModel::class.java]
    }
}
