/*
 * Declares the single one-off effect of the bank success screen.
 */
package ua.drabetor.app.feature.checkout.presentation.success.bank

sealed class CheckoutSuccessBankEffect {
    object Close : CheckoutSuccessBankEffect()
}
