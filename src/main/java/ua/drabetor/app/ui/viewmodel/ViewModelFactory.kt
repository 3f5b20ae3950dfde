/*
 * Builds ViewModels for ViewModelProvider from a Kodein binding tagged with the class's simple
 * name. When no binding exists it falls back to the class's public no-argument constructor.
 */
package ua.drabetor.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein
import org.kodein.di.generic.instanceOrNull

class ViewModelFactory(private val injector: DKodein) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val name = modelClass.simpleName
        val viewModel = injector.instanceOrNull<ViewModel>(name) ?: modelClass.newInstance()
        return viewModel as T
    }

}
