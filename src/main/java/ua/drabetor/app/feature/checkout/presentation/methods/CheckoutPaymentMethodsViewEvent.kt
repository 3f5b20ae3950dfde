/*
 * Closed set of actions the payment-methods screen sends onward; a `when` over it can be
 * exhaustive, and each case but one carries the value it needs.
 */
package ua.drabetor.app.feature.checkout.presentation.methods

import ua.drabetor.app.feature.checkout.presentation.methods.model.PaymentMethodAdapterItem

sealed class CheckoutPaymentMethodsViewEvent{

    /**
     * Carries no data, so one shared instance serves every apply.
     */
    object ApplySelection : CheckoutPaymentMethodsViewEvent()

    data class PaymentMethodSelected(
        val item: PaymentMethodAdapterItem.MethodAdapterItem
    ): CheckoutPaymentMethodsViewEvent()

    data class OnPhoneCheckClicked(
        val phone: String
    ): CheckoutPaymentMethodsViewEvent()

    /**
     * No range check is made here on parts.
     */
    data class ChangedPartCount(
        val parts: Int
    ): CheckoutPaymentMethodsViewEvent()

    data class OnPhoneUpdated(
        val phone: String
    ): CheckoutPaymentMethodsViewEvent()
}
