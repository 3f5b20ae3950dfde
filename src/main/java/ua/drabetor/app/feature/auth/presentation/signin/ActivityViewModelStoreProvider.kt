/*
 * Gives the hosting activity's ViewModelStore, so view models kept in it belong to the activity
 * rather than the fragment.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
