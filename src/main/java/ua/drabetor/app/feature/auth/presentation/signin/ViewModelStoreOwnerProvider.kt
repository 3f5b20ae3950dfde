/*
 * Calls the wrapped owner producer on each invocation, with no caching of its result.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
