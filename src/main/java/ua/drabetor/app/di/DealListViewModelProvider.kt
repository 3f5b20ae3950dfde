/*
 * Builds a DealListViewModel when called with a no-argument binding, after first resolving a
 * Context from that binding's container through the DealListContextRef token.
 */
package ua.drabetor.app.di

import android.content.Context
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import ua.drabetor.app.ui.viewmodel.DealListViewModel

object DealListViewModelProvider : Function1<NoArgBindingKodein<*>, DealListViewModel> {
  override fun invoke(binding: NoArgBindingKodein<*>): DealListViewModel {
    val instance = binding.dkodein.Instance<Context>(type = TT(DealListContextRef()))
    return DealListViewModel(instance)
  }
}
