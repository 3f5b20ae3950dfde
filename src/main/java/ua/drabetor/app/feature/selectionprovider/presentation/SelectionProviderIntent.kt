/*
 * Each intent is a singleton object, so one instance of each is reused and can be matched by
 * identity in a when.
 */
package ua.drabetor.app.feature.selectionprovider.presentation

/**
 * User intents of the provider and city selection screen, handled by
 * SelectionProviderViewModel.sendIntent.
 */
sealed class SelectionProviderIntent {
    /**
     * Location permission is granted: find and save the nearest city.
     */
    object DetectLocation : SelectionProviderIntent()
    object SelectDrabetor : SelectionProviderIntent()
    object SelectPokupon : SelectionProviderIntent()
    object OpenCitySelection : SelectionProviderIntent()
}
