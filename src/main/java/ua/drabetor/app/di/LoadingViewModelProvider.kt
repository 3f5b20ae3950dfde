/*
 * Builds a LoadingViewModel when called with a no-argument binding, after first resolving a
 * Context through the LoadingContextRef token.
 */
package ua.drabetor.app.di

import android.content.Context
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import ua.drabetor.app.ui.viewmodel.LoadingViewModel

object LoadingViewModelProvider : Function1<NoArgBindingKodein<*>, LoadingViewModel> {
  override fun invoke(binding: NoArgBindingKodein<*>): LoadingViewModel {
    val instance = binding.dkodein.Instance<Context>(type = TT(LoadingContextRef()))
    return LoadingViewModel(instance)
  }
}
