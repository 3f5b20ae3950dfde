/*
 * Returns the lazily supplied owner's view model store; the first call forces ownerLazy, and later
 * calls reuse that same owner.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerLazy.value
        return owner.viewModelStore
    }
}
