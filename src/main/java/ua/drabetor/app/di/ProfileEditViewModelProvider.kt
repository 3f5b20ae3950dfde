/*
 * Kodein factory for ProfileEditViewModel: it resolves a profile repository and Prefs from the
 * parent container, then passes them in constructor order.
 */
package ua.drabetor.app.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditViewModel

object ProfileEditViewModelProvider: (NoArgBindingKodein<*>) -> ProfileEditViewModel {
	override fun invoke(parent: NoArgBindingKodein<*>): ProfileEditViewModel {
		// Each declared local type tells instance() which binding to fetch.
		val profileRepository : IProfileRepository = parent.dkodein.instance()
		val prefs : Prefs = parent.dkodein.instance()
	return ProfileEditViewModel(profileRepository, prefs	)
	}
}
