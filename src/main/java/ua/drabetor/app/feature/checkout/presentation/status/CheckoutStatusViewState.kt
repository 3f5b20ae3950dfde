/*
 * Holds the status screen's state. By default there is no processing data and no order, and the
 * type is Process, so a state can exist before either result is set.
 */
package ua.drabetor.app.feature.checkout.presentation.status

import ua.drabetor.app.feature.checkout.presentation.model.CheckoutProcessingDataUI
import ua.drabetor.app.feature.checkout.presentation.model.OrderWithTransactionUI
import ua.drabetor.app.feature.checkout.presentation.status.model.CheckoutStatusType

data class CheckoutStatusViewState(
    val data: CheckoutProcessingDataUI? = null,
    val orderWithTransactionUI: OrderWithTransactionUI? = null,
    val type: CheckoutStatusType = CheckoutStatusType.Process
)
