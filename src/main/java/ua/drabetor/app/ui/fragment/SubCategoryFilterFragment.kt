/*
 * Lets the user narrow a deal filter to subcategories of its category and shows how many deals
 * match. The filter comes from the fragment arguments, and the view model is then asked for that
 * category's subcategories. Each list it returns rebuilds the adapter and rewires the
 * clear-filters link. Adapter selections replace the shared filter and request a new count, and
 * each count relabels the apply button. The filter goes back to the target fragment both on apply
 * and on detach.
 */
package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.FragmentFilterCategoryBinding
import ua.drabetor.app.model.DealFilter
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.adapter.CategoryFilterListAdapter
import ua.drabetor.app.ui.viewmodel.MainFilterViewModel

class SubCategoryFilterFragment : BaseFragment<FragmentFilterCategoryBinding>() {

    override val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(MainFilterViewModel::class.java)
    }

    /**
     * Shared with SubCategoryFilterClickListener and the adapter callback, which both change it,
     * so it must be set before either of them runs.
     */
    lateinit var filter: DealFilter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFilterCategoryBinding.inflate(inflater, container, false)

    /**
     * When selection text is given it fills both slots of the selected template; null leaves only
     * the title. The cast requires the host to be MainActivity.
     */
    fun setToolbarText(filterText: String?) {
        (activity as MainActivity).setToolbarText(
            getString(R.string.text_category_child),
            filterText?.run { getString(R.string.selected_from_template).format(this, this) }
        )
    }

    override fun onTopOfStack() {
        setToolbarText(null)
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.subcategoriesLiveData.observe(this) {
            setupAdapter(it)
            binding.txtClearFilters.setOnClickListener(SubCategoryFilterClickListener(this, it))
        }
        viewModel.filteredDealsCountLiveData.observe(this) {
            binding.btnApply.text = HtmlCompat.fromHtml(getString(R.string.apply_filter_template).format(it), HtmlCompat.FROM_HTML_MODE_LEGACY)

            // The apply handler is attached only once a count has arrived, and it is attached
            // again on every later count.
            binding.btnApply.setOnClickListener {
                targetFragment?.run {
                    val data = Intent(this@SubCategoryFilterFragment.context, SubCategoryFilterFragment::class.java)
                    data.putExtra("filterBundle", filter.toBundle())
                    onActivityResult(1, ACTION_APPLY_FILTER, data)
                    toBackStack()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated so the filter is ready for anything that call starts; if
        // the arguments give no filter, the !! throws.
        filter = DealFilter().fromBundle(arguments)!!

        super.onViewCreated(view, savedInstanceState)

        viewModel.getSubcategories(filter.categoryId)
    }

    override fun onDetach() {
        super.onDetach()
        // Hands the current filter back to the fragment that opened this screen
        targetFragment?.run {
            val data = Intent(this@SubCategoryFilterFragment.context, SubCategoryFilterFragment::class.java)
            data.putExtra("filterBundle", filter.toBundle())
            onActivityResult(1, 7, data)
        }
    }

    fun setupAdapter(subcategories: List<Category>) {
        binding.rvCategories.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCategories.adapter = CategoryFilterListAdapter(
            requireContext(),
            subcategories,
            filter
        ) { filter ->
            this@SubCategoryFilterFragment.filter = filter
            // The adapter hands back the updated filter, which replaces the fragment's own before
            // the count is requested.
            viewModel.getFilteredDealsCount(this@SubCategoryFilterFragment.filter)
        }
    }
}
