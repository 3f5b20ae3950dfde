/*
 * Lists the three one-time outcomes the status screen reacts to: bank success with a transaction
 * id, terminal success with purchase data, or a link for external checkout.
 */
package ua.drabetor.app.feature.checkout.presentation.status

import ua.drabetor.app.feature.checkout.presentation.model.OneStepPurchaseUI

sealed class CheckoutStatusViewEffect {

    data class ShowBankCheckoutSuccess(
        val transactionId: Long,
    ) : CheckoutStatusViewEffect()

    data class ShowTerminalCheckoutSuccess(
        val oneStepPurchaseUI: OneStepPurchaseUI
    ): CheckoutStatusViewEffect()

    data class ShowExternalServiceCheckout(
        val link: String
    ): CheckoutStatusViewEffect()
}
