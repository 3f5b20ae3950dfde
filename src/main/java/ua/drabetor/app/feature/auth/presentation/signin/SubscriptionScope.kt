/*
 * Starts the fragment's screen-state and effect subscriptions in the caller's scope.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubscriptionScope(
    private val fragment: SignInFragment,
) {

    fun start(scope: CoroutineScope) {
        // Two launches let both collections run at once; sequential collects would block the
        // second.
        scope.launch { ScreenStateSubscription(fragment).run() }
        scope.launch { EffectSubscription(fragment).run() }
    }
}
