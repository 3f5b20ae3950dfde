/*
 * Collects the view model's screenState flow into a ScreenStateCollector; run suspends while
 * collection continues.
 */
package ua.drabetor.app.feature.auth.presentation.signin

internal class ScreenStateSubscription(
    private val fragment: SignInFragment,
) {

    suspend fun run() {
        fragment.viewModel.screenState.collect(ScreenStateCollector(fragment))
    }
}
