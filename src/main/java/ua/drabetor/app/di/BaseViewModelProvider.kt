/*
 * Kodein factory function that builds a new BaseViewModel on each invoke, passing it a Context
 * resolved from the parent container.
 */
package ua.drabetor.app.di

import android.content.Context
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.ui.viewmodel.BaseViewModel

object BaseViewModelProvider: (NoArgBindingKodein<*>) -> BaseViewModel {
	override fun invoke(parent: NoArgBindingKodein<*>): BaseViewModel {
		val context : Context = parent.dkodein.instance()
	return BaseViewModel(context	)
	}
}
