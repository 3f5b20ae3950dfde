/*
 * Drives the checkout status screen, from the saved checkout data to a final Success or Error. At
 * creation it reads the processing data from saved state and places the order with its
 * transaction. Depending on the payment method, it then checks the transaction status at once,
 * finishes directly, or emits an effect that opens an external checkout. An external checkout
 * reports back through OnExternalServiceResult, which reads the order result that
 * handleOrderWithTransaction stored in the view state, so that store must happen first. Status
 * checks pick both the transaction id and the success rule from the check type.
 */
package ua.drabetor.app.feature.checkout.presentation.status

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.drabetor.app.common.BaseViewModel
import ua.drabetor.app.feature.checkout.domain.model.TransactionCheckType
import ua.drabetor.app.feature.checkout.domain.model.TransactionStatus
import ua.drabetor.app.feature.checkout.domain.usecase.CheckTransactionStatusUseCase
import ua.drabetor.app.feature.checkout.domain.usecase.OrderWithTransactionUseCase
import ua.drabetor.app.feature.checkout.presentation.model.CheckoutProcessingDataUI
import ua.drabetor.app.feature.checkout.presentation.model.OneStepPurchaseCredentialsUI
import ua.drabetor.app.feature.checkout.presentation.model.OneStepPurchaseUI
import ua.drabetor.app.feature.checkout.presentation.model.OrderWithTransactionUI
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodTypeUI
import ua.drabetor.app.feature.checkout.presentation.status.model.CheckoutStatusType

internal class CheckoutStatusViewModel(
    savedStateHandle: SavedStateHandle,
    private val checkTransactionStatusUseCase: CheckTransactionStatusUseCase,
    private val getOrderWithTransaction: OrderWithTransactionUseCase,
) : BaseViewModel<CheckoutStatusViewEvent, CheckoutStatusViewEffect>() {

    companion object {
        private const val CHECKOUT_PROCESSING_DATA = "checkout_processing_data"
        /**
         * The prefix already ends with "?", so genLiqpayServiceLink appends the query parameters
         * straight after it.
         */
        private const val LIQPAY_CHECKOUT = "https://www.liqpay.ua/api/3/checkout?"
    }

    /**
     * Single source of screen state: the processing data, the stored order result and the status
     * type, which only moves to Success or Error.
     */
    private val _viewState = MutableStateFlow(CheckoutStatusViewState())
    val viewState = _viewState.asStateFlow()

    init {
        // Runs once per instance at construction, so the order is placed as soon as the view model
        // exists, with no event from the screen.
        initialLoadData(savedStateHandle)
    }

    override fun handleEvent(event: CheckoutStatusViewEvent) {
        when (event) {
            is CheckoutStatusViewEvent.OnExternalServiceResult -> {
                handleExternalServiceResult(event.isSuccess, event.isMono)
            }
        }
    }

    /**
     * Places the order on viewModelScope; a failed use case leaves the type as Error, and a
     * success passes the deal id and chosen method on with the purchase result.
     */
    private fun checkoutProcessing(checkoutProcessingData: CheckoutProcessingDataUI) {
        viewModelScope.launch {
            val googlePaymentData = checkoutProcessingData.googlePaymentData
            val paymentDealInfo = checkoutProcessingData.paymentDealInfo
            getOrderWithTransaction.invoke(
                paymentDealInfo.toDomain(),
                googlePaymentData,
                checkoutProcessingData.phone
            ).mapCatching {
                // Because this is mapCatching, an exception thrown while building
                // OneStepPurchaseUI also ends in onFailure and sets Error.
                OneStepPurchaseUI(it)
            }.onSuccess {
                handleOrderWithTransaction(
                    OrderWithTransactionUI(
                        paymentDealInfo.dealId,
                        checkoutProcessingData.method,
                        oneStepPurchaseResult = it,
                    )
                )
            }.onFailure {
                _viewState.update { state ->
                    state.copy(type = CheckoutStatusType.Error)
                }
            }
        }
    }

    private fun handleProcessingData(checkoutProcessingData: CheckoutProcessingDataUI?) {
        // The data is stored even when null, so a missing saved-state entry leaves data null and
        // the type Error.
        _viewState.update { state ->
            state.copy(data = checkoutProcessingData)
        }
        if (checkoutProcessingData == null) {
            _viewState.update { state ->
                state.copy(type = CheckoutStatusType.Error)
            }
        } else {
            checkoutProcessing(checkoutProcessingData)
        }
    }

    private fun checkTransactionStatus(
        result: OrderWithTransactionUI,
        type: TransactionCheckType
    ) {
        viewModelScope.launch {
            // MONO_PARTS and MONOPAY use their own ids from the purchase result; LIQPAY, WAYFORPAY
            // and any other type use the generic transactionId.
            val transactionId = when(type) {
                TransactionCheckType.MONO_PARTS -> result.oneStepPurchaseResult.monoPartTransactionId
                TransactionCheckType.MONOPAY -> result.oneStepPurchaseResult.monoPayTransactionId
                else -> result.oneStepPurchaseResult.transactionId
            }
            checkTransactionStatusUseCase.invoke(
                transactionId,
                type
            ).onSuccess { transactionStatus ->
                Log.d("PAYMENT", "checkTransactionStatusUseCase.onSuccess")
                // The status contents matter only for types outside the fixed list in
                // handleSuccessTransactionStatus; for the others, any successful response counts
                // as paid.
                handleSuccessTransactionStatus(
                    result.oneStepPurchaseResult.orderId,
                    transactionStatus,
                    type
                )
            }.onFailure {
                Log.d("PAYMENT", "checkTransactionStatusUseCase.onFailure")
                _viewState.update { state ->
                    state.copy(type = CheckoutStatusType.Error)
                }
            }
        }
    }

    private fun handleExternalServiceResult(
        isSuccess: Boolean,
        isMono: Boolean,
    ) {
        // With no stored order result, or with a failure reported by the external service, the
        // screen goes to Error without asking the backend.
        val result = viewState.value.orderWithTransactionUI
        if (result != null && isSuccess) {
            checkTransactionStatus(
                result,
                if (isMono) {
                    TransactionCheckType.MONOPAY
                } else {
                    TransactionCheckType.LIQPAY
                }
            )
        } else {
            _viewState.update { state ->
                state.copy(type = CheckoutStatusType.Error)
            }
        }
    }

    private fun checkWayForPayTransactionStatus(
        orderId: Long,
        transactionStatus: TransactionStatus
    ) {
        // An exception raised during the reason-code check is caught and turns the type into Error
        // instead of leaving it unchanged.
        try {
            // Any other reason code leaves the status unchanged
            if (transactionStatus.reasonCode == 1100 || transactionStatus.reasonCode == 1134) {
                _viewState.update { state ->
                    state.copy(type = CheckoutStatusType.Success(orderId))
                }
            }
        } catch (e: Exception) {
            Log.i("PurchaseWayForPayActivity", e.stackTrace.toString())
            _viewState.update { state ->
                state.copy(type = CheckoutStatusType.Error)
            }
        }
    }

    fun handleSuccessTransactionStatus(
        orderId: Long,
        transactionStatus: TransactionStatus,
        transactionCheckType: TransactionCheckType
    ) {
        // For GPay the check type is WAYFORPAY, which falls to the else branch, so only there the
        // reason code decides success.
        if (transactionCheckType == TransactionCheckType.LIQPAY
            || transactionCheckType == TransactionCheckType.PRIVAT_PARTS
            || transactionCheckType == TransactionCheckType.MONO_PARTS
            || transactionCheckType == TransactionCheckType.MONOPAY
        ) {
            Log.d(
                "PAYMENT",
                "handleSuccessTransactionStatus: CheckoutStatusType.Success $orderId"
            )
            _viewState.update { state ->
                state.copy(type = CheckoutStatusType.Success(orderId))
            }
        } else {
            checkWayForPayTransactionStatus(orderId, transactionStatus)
        }
    }

    fun handleOrderWithTransaction(transaction: OrderWithTransactionUI) {
        // Stored before branching so that a later OnExternalServiceResult can find the order and
        // its transaction ids.
        _viewState.update {
            it.copy(orderWithTransactionUI = transaction)
        }
        when (transaction.paymentMethod.typeUI) {
            PaymentMethodTypeUI.GPAY -> {
                // GPay is paid inside the app, so its status is checked right away, with no
                // external page.
                checkTransactionStatus(transaction, TransactionCheckType.WAYFORPAY)
            }
            // The MonoPay page opens through an effect; its outcome returns as
            // OnExternalServiceResult with isMono true and is checked as MONOPAY.
            PaymentMethodTypeUI.MONOPAY -> setEffect {
                CheckoutStatusViewEffect.ShowExternalServiceCheckout(
                    transaction.oneStepPurchaseResult.monoPayPageUrl
                )
            }
            PaymentMethodTypeUI.LIQPAY -> setEffect {
                CheckoutStatusViewEffect.ShowExternalServiceCheckout(
                    genLiqpayServiceLink(transaction.oneStepPurchaseResult.credentials)
                )
            }
            is PaymentMethodTypeUI.Parts.MonoParts -> {
                // Mono parts are checked immediately with the mono part transaction id.
                checkTransactionStatus(transaction, TransactionCheckType.MONO_PARTS)
            }
            is PaymentMethodTypeUI.Parts.PrivateParts -> setEffect {
                // The parts page opens externally; its result event is then checked as MONOPAY or
                // LIQPAY, depending on isMono.
                CheckoutStatusViewEffect.ShowExternalServiceCheckout(
                    transaction.oneStepPurchaseResult.partUrl
                )
            }
            is PaymentMethodTypeUI.Balance -> _viewState.update {
                it.copy(
                    type = CheckoutStatusType.Success(transaction.oneStepPurchaseResult.orderId)
                )
            }
            // BANK and TERMINAL only emit an effect and never change the status type.
            PaymentMethodTypeUI.BANK -> setEffect {
                CheckoutStatusViewEffect.ShowBankCheckoutSuccess(
                    transaction.oneStepPurchaseResult.transactionId
                )
            }
            PaymentMethodTypeUI.TERMINAL -> setEffect {
                CheckoutStatusViewEffect.ShowTerminalCheckoutSuccess(
                    transaction.oneStepPurchaseResult
                )
            }
            // An unknown method changes nothing, so the status type stays as it was.
            PaymentMethodTypeUI.UNKNOWN -> {}
        }
    }

    /**
     * The link has the form LIQPAY_CHECKOUT + "data=<url-encoded data>&signature=<signature>";
     * only data is URL-encoded, and the signature is appended exactly as received.
     */
    private fun genLiqpayServiceLink(credentials: OneStepPurchaseCredentialsUI): String {
        return LIQPAY_CHECKOUT +
                "data=" + URLEncoder.encode(credentials.data) +
                "&signature=" + credentials.signature
    }

    private fun initialLoadData(savedState: SavedStateHandle) {
        // get returns null when the key is absent, and handleProcessingData turns that into Error.
        savedState.get<CheckoutProcessingDataUI>(
            key = CHECKOUT_PROCESSING_DATA,
        ).run {
            handleProcessingData(this)
        }
    }
}
