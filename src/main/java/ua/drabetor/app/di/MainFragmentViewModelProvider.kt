/*
 * Builds a MainFragmentViewModel when called with a no-argument binding, after first resolving a
 * Context from that binding's container through the MainFragmentContextRef token.
 */
package ua.drabetor.app.di

import android.content.Context
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import ua.drabetor.app.ui.viewmodel.MainFragmentViewModel

object MainFragmentViewModelProvider : Function1<NoArgBindingKodein<*>, MainFragmentViewModel> {
  override fun invoke(binding: NoArgBindingKodein<*>): MainFragmentViewModel {
    val instance = binding.dkodein.Instance<Context>(type = TT(MainFragmentContextRef()))
    return MainFragmentViewModel(instance)
  }
}
