/*
 * Builds a ProfileViewModel when called with a no-argument binding, after first resolving a
 * Context through the ProfileContextRef token.
 */
package ua.drabetor.app.di

import android.content.Context
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import ua.drabetor.app.ui.viewmodel.ProfileViewModel

object ProfileViewModelProvider : Function1<NoArgBindingKodein<*>, ProfileViewModel> {
  override fun invoke(binding: NoArgBindingKodein<*>): ProfileViewModel {
    val instance = binding.dkodein.Instance<Context>(type = TT(ProfileContextRef()))
    return ProfileViewModel(instance)
  }
}
