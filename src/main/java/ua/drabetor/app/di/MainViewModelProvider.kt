/*
 * Kodein factory function that resolves a Context from the parent container and constructs a
 * MainViewModel with it.
 */
package ua.drabetor.app.di

import android.content.Context
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.ui.viewmodel.MainViewModel

object MainViewModelProvider: (NoArgBindingKodein<*>) -> MainViewModel {
	override fun invoke(parent: NoArgBindingKodein<*>): MainViewModel {
		// The local type annotation picks the binding.
		val context : Context = parent.dkodein.instance()
	return MainViewModel(context	)
	}
}
