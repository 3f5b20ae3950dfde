package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.addOrReplace
import ua.drabetor.app.databinding.FragmentProductListFilterBinding
import ua.drabetor.app.model.DealFilter
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.activity.ActivityWithToolbar
import ua.drabetor.app.ui.activity.BaseActivityLambda1
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.activity.MainActivityLambda3
import ua.drabetor.app.ui.adapter.DealListAdapter
import ua.drabetor.app.ui.viewmodel.DealListViewModel
import ua.drabetor.app.ui.viewmodel.LoadMode

/**
 * Deals of a category, of a main page collection (FilterType ids) or of the bonus list, loaded a
 * page at a time as the list scrolls. Tapping a subcategory of the header opens it in place; Back
 * (MainActivity asks previousCategory) returns to the category before.
 */
class DealListFragment : BaseFragment<FragmentProductListFilterBinding>() {

    override val viewModel: DealListViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(DealListViewModel::class.java)
    }

    var adapter: DealListAdapter? = null
    var allDataLoaded = false
    var loadMode = LoadMode.DEFAULT

    /** Deals found, deals shown: the numbers the toolbar describes the list with. */
    var toolbarValues: Pair<Int, Int> = 0 to 0

    private var categoryId = 0L
    private var categoryName: String? = null
    private var withCategories = false
    private val previousCategories = ArrayDeque<Pair<Long, String?>>()

    companion object {
        private const val CATEGORY_ID = "category_id"
        private const val CATEGORY_NAME = "category_name"
        private const val FROM_CATEGORY = "from_category"
        private const val FETCH = "fetch"
        private const val FILTER = "filter"

        // Request code of the filters screen.
        private const val REQUEST_FILTER = 3

        /**
         * [fromCategory] and [fetch] (category grid, drawer) show the subcategories above the deals;
         * [filter] narrows the list (for example the popular deals of a category).
         */
        fun newInstance(
            categoryId: Long,
            categoryName: String? = null,
            fromCategory: Boolean = false,
            filter: DealFilter? = null,
            fetch: Boolean = false
        ) = DealListFragment().apply {
            arguments = Bundle().apply {
                putLong(CATEGORY_ID, categoryId)
                putString(CATEGORY_NAME, categoryName)
                putBoolean(FROM_CATEGORY, fromCategory)
                putBoolean(FETCH, fetch)
                filter?.let { putBundle(FILTER, it.toBundle()) }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentProductListFilterBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        categoryId = args.getLong(CATEGORY_ID)
        categoryName = args.getString(CATEGORY_NAME)
        withCategories = args.getBoolean(FROM_CATEGORY) || args.getBoolean(FETCH)

        setupRecyclerView()
        viewModel.init(categoryId, DealFilter().fromBundle(args.getBundle(FILTER)))
        loadMode = viewModel.loadMode
        // Bonus deals can't be filtered, so their list has no filter bar.
        if (loadMode == LoadMode.BONUS) {
            binding.filterTopMenu.setVisibility(false)
        } else {
            setFilterListeners()
        }
        binding.filterTopMenu.setProgressSortingIsIndeterminate(true)
        viewModel.loadDeals(true)
        loadCategory()
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.loadModeLiveData.observe(viewLifecycleOwner, MainFragmentObserver(this))
        viewModel.filterTypeLiveData.observe(viewLifecycleOwner, MainFragmentLambda11(this))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, MainActivityLambda3(this))
        viewModel.dealsErrorLiveData.observe(viewLifecycleOwner, BaseActivityLambda1(this))
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) { categories ->
            adapter?.categoriesForHeader = categories.takeIf { it.isNotEmpty() }
            adapter?.onCategoryClicked = DealListFragmentCategoryClickListener(this)
            adapter?.notifyDataSetChanged()
        }
        viewModel.dealsLiveData.observe(viewLifecycleOwner) { page ->
            binding.swipeRefreshLayout.isRefreshing = false
            adapter?.addItems(page.result)
            allDataLoaded = viewModel.allDataLoaded
            val shown = adapter?.getDealsCount() ?: 0
            toolbarValues = (page.totalFound ?: page.total ?: shown) to shown
            binding.emptyGroup.isVisible = shown == 0
            updateToolbar(toolbarValues.first, toolbarValues.second, title())
        }
    }

    override fun onTopOfStack() {
        (activity as? ActivityWithToolbar<*>)?.setToolbarLogoVisibility(false)
        (activity as? ActivityWithToolbar<*>)?.setToolbarContentVisibility(true)
        (activity as? MainActivity)?.showBackButton(true)
        updateToolbar(toolbarValues.first, toolbarValues.second, title())
    }

    // A collection is titled by its type, anything else by its category.
    private fun title() = viewModel.filterTypeLiveData.value?.let { getString(it.titleRes) } ?: categoryName.orEmpty()

    fun setupRecyclerView() {
        adapter = DealListAdapter(requireContext(), favouritesChangeListener = requireActivity() as MainActivity)
        binding.listProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.listProducts.adapter = adapter
        // The next page is asked for when fewer than 5 deals remain below the last visible one.
        binding.listProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (!allDataLoaded && last > (adapter?.itemCount ?: 0) - 5) {
                    viewModel.loadDeals(false)
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            clearUi()
            viewModel.loadDeals(true)
        }
        binding.errorText.setOnClickListener { viewModel.loadDeals(false) }
    }

    /**
     * The filter bar opens the filters screen with the current filter.
     */
    fun setFilterListeners() {
        binding.filterTopMenu.setOnClickListener {
            val filters = MainFilterFragment()
            filters.arguments = (viewModel._filterData.value ?: DealFilter()).toBundle()
            filters.setTargetFragment(this, REQUEST_FILTER)
            activity?.addOrReplace(filters, R.id.fragmentContainer, true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILTER && resultCode == ACTION_APPLY_FILTER) {
            DealFilter().fromBundle(data?.getBundleExtra("filterBundle"))?.let { filter ->
                clearUi()
                viewModel.setFilter(filter)
            }
        }
    }

    fun clearUi() {
        adapter?.clearItems()
        allDataLoaded = false
        toolbarValues = 0 to 0
        binding.emptyGroup.isVisible = false
    }

    fun updateToolbar(found: Int, shown: Int, title: String) {
        (activity as? ActivityWithToolbar<*>)?.setToolbarText(
            title,
            if (found > 0) found.toString() else ""
        )
    }

    /**
     * Opens a subcategory in this list; Back returns here.
     */
    fun openCategory(category: Category) {
        previousCategories.addLast(categoryId to categoryName)
        categoryId = category.id
        categoryName = category.title
        showCategory()
    }

    /**
     * Goes back to the category shown before; false when there is none.
     */
    fun previousCategory(): Boolean {
        val previous = previousCategories.removeLastOrNull() ?: return false
        categoryId = previous.first
        categoryName = previous.second
        showCategory()
        return true
    }

    private fun showCategory() {
        clearUi()
        adapter?.categoriesForHeader = null
        viewModel.setFilter((viewModel._filterData.value ?: DealFilter()).apply {
            categoryId = this@DealListFragment.categoryId
            subcategoryIds = mutableListOf()
        })
        loadCategory()
        onTopOfStack()
    }

    // The subcategories header, for lists opened from the category grid or the drawer.
    private fun loadCategory() {
        if (withCategories && loadMode == LoadMode.DEFAULT) viewModel.loadCategories(categoryId)
    }
}
