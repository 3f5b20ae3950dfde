/*
 * Kodein factory that builds a ProfileEditChangePasswordViewModel, resolving its single
 * IProfileRepository dependency from the parent container on every invoke.
 */
package ua.drabetor.app.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.v2.presentation.profile.edit.changepassword.ProfileEditChangePasswordViewModel

object ProfileEditChangePasswordViewModelProvider: (NoArgBindingKodein<*>) -> ProfileEditChangePasswordViewModel {
	override fun invoke(parent: NoArgBindingKodein<*>): ProfileEditChangePasswordViewModel {
		// instance() infers its target from the declared type, so without the annotation it has
		// nothing to infer from.
		val profileRepository : IProfileRepository = parent.dkodein.instance()
	return ProfileEditChangePasswordViewModel(profileRepository	)
	}
}
