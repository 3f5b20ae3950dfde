/*
 * Builds a DealMapViewModel when called with a no-argument binding, after resolving two
 * dependencies from its container, a Context and then a LocationService, each through its own
 * token.
 */
package ua.drabetor.app.di

import android.content.Context
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import ua.drabetor.app.ui.viewmodel.DealMapViewModel
import ua.drabetor.app.utils.location.LocationService

object DealMapViewModelProvider : Function1<NoArgBindingKodein<*>, DealMapViewModel> {
  override fun invoke(binding: NoArgBindingKodein<*>): DealMapViewModel {
    val instance = binding.dkodein.Instance<Context>(type = TT(DealMapContextRef()))
    // The second lookup goes through its own token, and its result becomes the second constructor
    // argument.
    val instance2 = binding.dkodein.Instance<LocationService>(type =
        TT(DealMapLocationServiceRef()))
    return DealMapViewModel(instance, instance2)
  }
}
