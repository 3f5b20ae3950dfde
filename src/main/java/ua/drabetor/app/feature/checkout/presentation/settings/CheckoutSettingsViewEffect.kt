/*
 * Lists, as a sealed hierarchy, the actions the checkout settings screen can be told to perform,
 * so a when over them can cover every case without an else branch.
 */
package ua.drabetor.app.feature.checkout.presentation.settings

import com.google.android.gms.wallet.PaymentDataRequest
import ua.drabetor.app.feature.checkout.presentation.model.CheckoutProcessingDataUI
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodUI

sealed class CheckoutSettingsViewEffect {
    object ShowHelpInfo : CheckoutSettingsViewEffect()

    /**
     * Wraps the Google Pay request to be shown.
     */
    data class ShowGPayMethod(
            val paymentDataRequest: PaymentDataRequest
    ) : CheckoutSettingsViewEffect()

    /**
     * Holds the same values that navigateToPaymentMethods takes, with finalPrice in the position
     * of dealPrice.
     */
    data class OpenSelectionPaymentMethod(
        val dealId: Long,
        val finalPrice: Float,
        val realBalance: Float,
        val currentSelectedMethod: PaymentMethodUI,
        val phone: String?
    ) : CheckoutSettingsViewEffect()

    data class CheckoutProcessing(val checkoutProcessingDataUI: CheckoutProcessingDataUI) : CheckoutSettingsViewEffect()
}
