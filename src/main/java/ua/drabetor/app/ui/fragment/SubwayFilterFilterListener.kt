/*
 * Stores each filter the subway adapter reports on the fragment, logs an analytics event and asks
 * for a new deal count.
 */
package ua.drabetor.app.ui.fragment

import ua.drabetor.app.model.DealFilter

class SubwayFilterFilterListener(private val fragment: SubwayFilterFragment) : (DealFilter) -> Unit {

	override fun invoke(filterParameter: DealFilter) {
		fragment.filter = filterParameter

		fragment.analytics.reportEvent("use_filter_subway")
		fragment.viewModel.getFilteredDealsCount(fragment.filter)
	}
}
