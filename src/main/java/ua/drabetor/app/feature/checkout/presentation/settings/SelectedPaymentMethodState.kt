/*
 * Tracks the payment method choice at checkout: not yet known, loading, or selected. A selected
 * method of the Parts type takes its selectedPartsCount as its default part.
 */
package ua.drabetor.app.feature.checkout.presentation.settings

import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodTypeUI
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodUI

sealed interface SelectedPaymentMethodState {
    data object Unknown : SelectedPaymentMethodState

    data object Loading : SelectedPaymentMethodState

    data class Selected(
        val methodUI: PaymentMethodUI,
        val selectedPart: Int? = (methodUI.typeUI as? PaymentMethodTypeUI.Parts)?.selectedPartsCount,
    ) : SelectedPaymentMethodState {
        /**
         * True only for Parts methods, while selectedPart defaults to null for other methods; a
         * caller can still pass selectedPart explicitly for any method.
         */
        val isPartsMethod = methodUI.typeUI is PaymentMethodTypeUI.Parts
    }
}
