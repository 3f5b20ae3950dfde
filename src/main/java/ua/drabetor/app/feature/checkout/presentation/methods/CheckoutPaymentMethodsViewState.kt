/*
 * Describes the payment-methods screen as either loading or loaded with its adapter rows and the
 * currently selected method, which may be null.
 */
package ua.drabetor.app.feature.checkout.presentation.methods

import ua.drabetor.app.feature.checkout.presentation.methods.model.PaymentMethodAdapterItem
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodUI

sealed class CheckoutPaymentMethodsViewState {

    object Loading : CheckoutPaymentMethodsViewState()

    data class Loaded(
        val methods: List<PaymentMethodAdapterItem>,
        val selectedMethod: PaymentMethodUI?
    ) : CheckoutPaymentMethodsViewState()
}
