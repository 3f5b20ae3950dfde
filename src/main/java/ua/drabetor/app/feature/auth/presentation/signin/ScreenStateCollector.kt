/*
 * Passes each SignInScreenType emitted by a flow to the fragment's updateScreenState, in the order
 * the flow emits them.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStateCollector(
    private val fragment: SignInFragment,
) : FlowCollector<SignInScreenType> {
    override suspend fun emit(value: SignInScreenType) {
        fragment.updateScreenState(value)
    }
}
