/*
 * Kodein factory for RefundViewModel: it fetches profile and startup repositories from the parent
 * container and constructs the view model with both.
 */
package ua.drabetor.app.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.repository.IStartupRepository
import ua.drabetor.app.ui.viewmodel.RefundViewModel

object RefundViewModelProvider: (NoArgBindingKodein<*>) -> RefundViewModel {
	override fun invoke(parent: NoArgBindingKodein<*>): RefundViewModel {
		// The local types choose which binding instance() returns.
		val profileRepository : IProfileRepository = parent.dkodein.instance()
		val startupRepository : IStartupRepository = parent.dkodein.instance()
	return RefundViewModel(profileRepository, startupRepository	)
	}
}
