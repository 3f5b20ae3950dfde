/*
 * Lists the two clicks the bank success view model reacts to.
 */
package ua.drabetor.app.feature.checkout.presentation.success.bank

sealed class CheckoutSuccessBankEvent {
    object OnDownloadClicked : CheckoutSuccessBankEvent()
    object OnCloseClicked : CheckoutSuccessBankEvent()
}
