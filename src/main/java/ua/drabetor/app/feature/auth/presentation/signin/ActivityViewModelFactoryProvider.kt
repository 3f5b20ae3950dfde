/*
 * Returns the hosting activity's default view model factory on each call; requireActivity throws
 * if the fragment is detached at that moment.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
