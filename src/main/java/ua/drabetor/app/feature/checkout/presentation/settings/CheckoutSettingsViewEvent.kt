/*
 * Defines the closed set of user actions that the checkout settings screen can send, so a handler
 * can match every case exhaustively in a when expression.
 */
package ua.drabetor.app.feature.checkout.presentation.settings

import com.google.android.gms.wallet.PaymentData
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodUI

sealed class CheckoutSettingsViewEvent {
    /**
     * Actions without data are singleton objects, while actions that carry data are data classes.
     */
    object OnHelpInfoClicked : CheckoutSettingsViewEvent()
    object OnIncreaseCountClicked : CheckoutSettingsViewEvent()
    object OnDecreaseCountClicked : CheckoutSettingsViewEvent()
    data class OnPromocodeChanged(val promocode: String) : CheckoutSettingsViewEvent()
    object OnEnablePromocodeClicked : CheckoutSettingsViewEvent()
    object OnApplyPromocodeClicked : CheckoutSettingsViewEvent()
    /**
     * Carries the Google Pay wallet result so the handler can use the returned payment data.
     */
    data class OnGPaySuccess(val paymentData: PaymentData) : CheckoutSettingsViewEvent()
    object OnChangePaymentMethodClicked : CheckoutSettingsViewEvent()
    object OnPayClicked : CheckoutSettingsViewEvent()
    data class SelectPaymentMethod(val paymentMethod: PaymentMethodUI) : CheckoutSettingsViewEvent()
}
