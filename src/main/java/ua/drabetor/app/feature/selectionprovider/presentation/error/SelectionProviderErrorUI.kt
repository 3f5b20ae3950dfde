/*
 * Defines the provider-selection UI errors; each one gets an empty reason unless a subclass passes
 * its own.
 */
package ua.drabetor.app.feature.selectionprovider.presentation.error

sealed class SelectionProviderErrorUI(reason: String = ""): ErrorUI(reason){

    object NearestCityDoesntSaved: SelectionProviderErrorUI()

}
