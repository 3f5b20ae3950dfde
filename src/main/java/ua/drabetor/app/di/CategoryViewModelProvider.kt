/*
 * Builds a CategoryViewModel when called with a no-argument binding, after first resolving a
 * Context from that binding's container through the CategoryContextRef token.
 */
package ua.drabetor.app.di

import android.content.Context
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import ua.drabetor.app.ui.viewmodel.CategoryViewModel

object CategoryViewModelProvider : Function1<NoArgBindingKodein<*>, CategoryViewModel> {
  override fun invoke(binding: NoArgBindingKodein<*>): CategoryViewModel {
    val instance = binding.dkodein.Instance<Context>(type = TT(CategoryContextRef()))
    return CategoryViewModel(instance)
  }
}
