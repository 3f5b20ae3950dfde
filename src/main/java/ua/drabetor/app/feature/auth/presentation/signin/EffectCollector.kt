/*
 * Passes each SignInEffect emitted by a flow to the fragment's handleEffect, in emission order.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector(
    private val fragment: SignInFragment,
) : FlowCollector<SignInEffect> {
    override suspend fun emit(value: SignInEffect) {
        fragment.handleEffect(value)
    }
}
