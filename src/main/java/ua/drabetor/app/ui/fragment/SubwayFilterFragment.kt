/*
 * Lets the user pick subway stations for a deal filter and shows how many deals match. The filter
 * comes from the fragment arguments, and the view model loads the possible filters for its city
 * and category. Their stations fill the list through SubwayFilterAdapter, and each selection goes
 * through SubwayFilterFilterListener. Each count the view model returns relabels the apply button.
 * The filter goes back to the target fragment on apply and again on detach.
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
import ua.drabetor.app.databinding.FragmentFilterSubwayBinding
import ua.drabetor.app.model.DealFilter
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.adapter.SubwayFilterAdapter
import ua.drabetor.app.ui.viewmodel.MainFilterViewModel
import ua.drabetor.app.utils.Prefs

class SubwayFilterFragment : BaseFragment<FragmentFilterSubwayBinding>() {

	override val viewModel by lazy {
		ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(MainFilterViewModel::class.java)
	}
	private val prefs by instance<Prefs>()

	/**
	 * Replaced by SubwayFilterFilterListener on each selection, and read by the apply handler and
	 * onDetach.
	 */
	lateinit var filter: DealFilter

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
		FragmentFilterSubwayBinding.inflate(inflater, container, false)

	fun setToolbarText(filterText: String?) {
		(activity as MainActivity).setToolbarText(
			getString(R.string.text_nearest_subway),
			filterText?.run { getString(R.string.selected_from_template).format(this, this) }
		)
	}

	override fun onTopOfStack() {
		setToolbarText(null)
	}

	override fun initObservers() {
		super.initObservers()

		viewModel.possibleFiltersLiveData.observe(this@SubwayFilterFragment) {
			binding.rvSubway.adapter = SubwayFilterAdapter(
				requireContext(),
				it.stations,
				filter,
				SubwayFilterFilterListener(this@SubwayFilterFragment)
			)
		}
		viewModel.filteredDealsCountLiveData.observe(this@SubwayFilterFragment) {
			binding.btnApply.text = HtmlCompat.fromHtml(getString(R.string.apply_filter_template).format(it), HtmlCompat.FROM_HTML_MODE_LEGACY)
		}
		// The layout manager is set outside the observer, so it is in place before the first
		// adapter arrives.
		binding.rvSubway.layoutManager = LinearLayoutManager(context)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// For example, a filter with cityId 0 and categoryId 0 asks for the city saved under
		// selectedCityId, with a null category.
		filter = DealFilter().fromBundle(arguments)!!
		// Falls back to the saved city when the filter has none
		viewModel.getPossibleFilters(filter.cityId.takeIf { it != 0L } ?: prefs.getLong("selectedCityId"),
			filter.categoryId.takeIf { it != 0L })

		// Unlike the subcategory screen, this screen attaches the apply handler at once, not after
		// the first count arrives.
		binding.btnApply.setOnClickListener {
			targetFragment?.run {
				val data = Intent(this@SubwayFilterFragment.context, SubwayFilterFragment::class.java)
				data.putExtra("filterBundle", filter.toBundle())
				// Uses request code 0, and the target reads the filter from the filterBundle
				// extra.
				onActivityResult(0, ACTION_APPLY_FILTER, data)
				toBackStack()
			}
		}
	}

	override fun onDetach() {
		super.onDetach()
		// Hands the current filter back to the fragment that opened this screen
		targetFragment?.run {
			val data = Intent(this@SubwayFilterFragment.context, SubwayFilterFragment::class.java)
			data.putExtra("filterBundle", filter.toBundle())
			onActivityResult(0, 7, data)
		}
	}
}
