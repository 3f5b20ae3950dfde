/*
 * Kodein factory for ReservationViewModel: it pulls a deal repository and a profile repository
 * from the parent container and builds a fresh view model.
 */
package ua.drabetor.app.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.v2.presentation.deal.booking.ReservationViewModel

object ReservationViewModelProvider: (NoArgBindingKodein<*>) -> ReservationViewModel {
	override fun invoke(parent: NoArgBindingKodein<*>): ReservationViewModel {
		// instance() infers each target type from the annotated local variable.
		val dealRepository : IDealRepository = parent.dkodein.instance()
		val profileRepository : IProfileRepository = parent.dkodein.instance()
	return ReservationViewModel(dealRepository, profileRepository	)
	}
}
