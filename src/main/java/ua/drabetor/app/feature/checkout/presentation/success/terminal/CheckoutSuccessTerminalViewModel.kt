/*
 * Builds the screen state once from the checkout result in its SavedStateHandle and maps the close
 * event to a Close effect. In this code the state is only set at construction and is exposed
 * read-only as a StateFlow. Effects go out through BaseViewModel's setEffect.
 */
package ua.drabetor.app.feature.checkout.presentation.success.terminal

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ua.drabetor.app.common.BaseViewModel
import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.checkout.presentation.model.OneStepPurchaseUI

class CheckoutSuccessTerminalViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<CheckoutSuccessTerminalEvent, CheckoutSuccessTerminalEffect>() {

    /**
     * initialData runs during construction, so a missing result emits Close before the view sends
     * any event.
     */
    private val _state = MutableStateFlow(savedStateHandle.initialData())
    val state: StateFlow<CheckoutSuccessTerminalState> = _state.asStateFlow()

    override fun handleEvent(event: CheckoutSuccessTerminalEvent) {
        when (event) {
            CheckoutSuccessTerminalEvent.OnCloseClicked -> {
                setEffect { CheckoutSuccessTerminalEffect.Close }
            }
        }
    }

    private fun SavedStateHandle.initialData(): CheckoutSuccessTerminalState {
        val result = get<OneStepPurchaseUI>(RESULT)
        // Without a checkout result there is nothing to show, so the screen closes
        if (result == null) {
            setEffect { CheckoutSuccessTerminalEffect.Close }
        }
        // Each field has a fallback when the result or any link in its chain is null: orInvalidId,
        // orDefault or an empty string. Only the first ordered coupon's deal title is shown.
        return CheckoutSuccessTerminalState(
            transactionId = result?.transactionId.orInvalidId(),
            payAmount = result?.totalPrice.orDefault(),
            dealName = result?.orderedCoupons?.firstOrNull()?.deal?.title.orEmpty(),
        )
    }

    companion object {
        /**
         * This key has to equal the one CheckoutSuccessTerminalFragmentArgs writes, or get returns
         * null and the screen closes at once.
         */
        private const val RESULT = "checkout_result_data"
    }
}
