/*
 * Supplies the fragment's MainFragmentViewModel from ViewModelProviders, using an untagged
 * ViewModelProvider.Factory looked up in Kodein. The fragment must be KodeinAware or the cast
 * throws, and repeated calls return the fragment-scoped instance.
 */
package ua.drabetor.app.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct
import ua.drabetor.app.ui.viewmodel.MainFragmentViewModel

class MainViewModelLoader(private val thisViewModel: Fragment) : () -> MainFragmentViewModel {
    override fun invoke(): MainFragmentViewModel =
        ViewModelProviders.of(
            thisViewModel,
            (thisViewModel as KodeinAware).direct.Instance(
                TT(ViewModelFactoryTypeReference()),
                null
            )).get(MainFragmentViewModel::class.java)
}
