package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import java.text.SimpleDateFormat
import java.util.Locale
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.addOrReplace
import ua.drabetor.app.databinding.FragmentFilterMainBinding
import ua.drabetor.app.model.DealFilter
import ua.drabetor.app.ui.activity.CouponActivityExternalSyntheticLambda0
import ua.drabetor.app.ui.activity.CouponActivityExternalSyntheticLambda1
import ua.drabetor.app.ui.viewmodel.MainFilterViewModel

/**
 * Result code a filter screen sends to the screen that opened it when its filter is to be applied
 * right away; 7 only hands the filter back.
 */
const val ACTION_APPLY_FILTER = 8

/**
 * The filters of a deal list: subcategories (request code 1), metro stations (0) and dates (2),
 * each on its own screen that hands the filter back through onActivityResult, and the highest price. Apply hands the
 * filter to the deal list (its target fragment) and goes back.
 */
class MainFilterFragment : BaseFragment<FragmentFilterMainBinding>() {

    override val viewModel: MainFilterViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(MainFilterViewModel::class.java)
    }

    lateinit var filter: DealFilter

    /** Set when the filter is applied; handed to the deal list when this screen goes. */
    var resultingFilter: DealFilter? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFilterMainBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!this::filter.isInitialized) filter = DealFilter().fromBundle(arguments) ?: DealFilter()
        super.onViewCreated(view, savedInstanceState)

        binding.rlSelectChildCategories.setOnClickListener {
            val subcategories = SubCategoryFilterFragment()
            subcategories.arguments = filter.toBundle()
            subcategories.setTargetFragment(this, 1)
            activity?.addOrReplace(subcategories, R.id.fragmentContainer, true)
        }
        binding.rlSelectSubways.setOnClickListener(CouponActivityExternalSyntheticLambda1(this))
        binding.rlSelectDate.setOnClickListener(CouponActivityExternalSyntheticLambda0(this))
        binding.txtClearFilters.setOnClickListener {
            // Clears what this screen sets; the list's own category, city, query and order stay.
            filter.subcategoryIds = mutableListOf()
            filter.stationIds = mutableListOf()
            filter.activeFrom = null
            filter.activeUntil = null
            filter.maxPrice = 0
            binding.dsbPrice.progress = binding.dsbPrice.max
            showFilter()
        }
        binding.btnApply.setOnClickListener {
            resultingFilter = filter
            activity?.onBackPressed()
        }
        // The price bar sets the highest price; its top end means no limit.
        binding.dsbPrice.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                filter.maxPrice = if (value >= seekBar.max) 0 else value
                showFilter()
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {}

            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {}
        })
        viewModel.getPossibleFilters(filter.cityId, filter.categoryId.takeIf { it != 0L })
        showFilter()
    }

    override fun initObservers() {
        super.initObservers()
        // The price bar spans the prices of the deals this list can show.
        viewModel.possibleFiltersLiveData.observe(this) { possible ->
            possible.price?.let { price ->
                binding.dsbPrice.min = price.min
                binding.dsbPrice.max = price.max
                binding.txtPriceLabelLow.text = getString(R.string.label_price_template_int, price.min)
                binding.dsbPrice.progress = filter.maxPrice.takeIf { it != 0 } ?: price.max
                showPrice()
            }
        }
        viewModel.filteredDealsCountLiveData.observe(this) {
            binding.btnApply.text = HtmlCompat.fromHtml(
                getString(R.string.apply_filter_template).format(it),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DealFilter().fromBundle(data?.getBundleExtra("filterBundle"))?.let { filter = it }
        if (resultCode == ACTION_APPLY_FILTER) resultingFilter = filter
        if (view != null) showFilter()
    }

    override fun onDetach() {
        super.onDetach()
        resultingFilter?.let { applied ->
            targetFragment?.onActivityResult(
                targetRequestCode,
                ACTION_APPLY_FILTER,
                Intent(context, MainFilterFragment::class.java).putExtra("filterBundle", applied.toBundle())
            )
        }
    }

    private fun showFilter() {
        binding.txtFilterCategoryValue.text = filter.subcategoryIds.size.takeIf { it > 0 }?.toString().orEmpty()
        binding.txtFilterSubwayValue.text = filter.stationIds.size.takeIf { it > 0 }?.toString().orEmpty()
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        binding.txtFilterDateValue.text = listOfNotNull(filter.activeFrom, filter.activeUntil)
            .joinToString(" - ") { format.format(it) }
        showPrice()
        viewModel.getFilteredDealsCount(filter)
    }

    private fun showPrice() {
        binding.txtPriceLabelHigh.text = getString(R.string.label_price_template_int, filter.maxPrice.takeIf { it != 0 } ?: binding.dsbPrice.max)
    }
}
