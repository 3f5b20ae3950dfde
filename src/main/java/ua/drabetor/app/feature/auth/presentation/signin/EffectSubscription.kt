/*
 * Collects the view model's effect flow into an EffectCollector; run suspends while collection
 * lasts.
 */
package ua.drabetor.app.feature.auth.presentation.signin

internal class EffectSubscription(
    private val fragment: SignInFragment,
) {

    suspend fun run() {
        fragment.viewModel.effect.collect(EffectCollector(fragment))
    }
}
