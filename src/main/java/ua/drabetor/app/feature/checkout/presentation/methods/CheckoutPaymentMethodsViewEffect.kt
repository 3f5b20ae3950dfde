/*
 * One-time effects of the payment methods screen: a confirmed selection, or an error to display.
 */
package ua.drabetor.app.feature.checkout.presentation.methods

import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodUI

sealed class CheckoutPaymentMethodsViewEffect {
    /**
     * Carries the payment method whose selection was confirmed.
     */
    data class OnPaymentMethodSelectionApplied(
        val paymentMethodUI: PaymentMethodUI
    ) : CheckoutPaymentMethodsViewEffect()

    /** The methods could not be loaded. */
    data class ShowError(val error: Throwable) : CheckoutPaymentMethodsViewEffect()
}
