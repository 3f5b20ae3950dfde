/*
 * Lists the provider values a selection can take, including NONE.
 */
package ua.drabetor.app.feature.selectionprovider.presentation

enum class SelectedProvider {
    POKUPON,
    DRABETOR,
    NONE
}
