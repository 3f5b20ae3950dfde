/*
 * Kodein factory that resolves an IProfileRepository from the parent container and hands it to a
 * new DeleteAccountViewModel on each invoke.
 */
package ua.drabetor.app.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.v2.presentation.profile.edit.deleteaccount.DeleteAccountViewModel

object DeleteAccountViewModelProvider: (NoArgBindingKodein<*>) -> DeleteAccountViewModel {
	override fun invoke(parent: NoArgBindingKodein<*>): DeleteAccountViewModel {
		// The type annotation selects the binding.
		val profileRepository : IProfileRepository = parent.dkodein.instance()
	return DeleteAccountViewModel(profileRepository	)
	}
}
