/*
 * Supplies DealAddressesDetailViewModel instances to Kodein: invoke pulls a deal repository and a
 * location service from the parent container, then constructs the view model with both.
 */
package ua.drabetor.app.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.utils.location.LocationService
import ua.drabetor.app.v2.presentation.deal.addresses.DealAddressesDetailViewModel

object DealAddressesDetailViewModelProvider: (NoArgBindingKodein<*>) -> DealAddressesDetailViewModel {
	override fun invoke(parent: NoArgBindingKodein<*>): DealAddressesDetailViewModel {
		// The declared local types decide which binding instance() resolves.
		val dealRepository : IDealRepository = parent.dkodein.instance()
		val locationService : LocationService = parent.dkodein.instance()
	return DealAddressesDetailViewModel(dealRepository, locationService	)
	}
}
