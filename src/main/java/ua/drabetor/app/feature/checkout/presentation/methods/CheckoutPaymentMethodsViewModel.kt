/*
 * Screen logic for choosing a checkout payment method: on creation it reads the deal arguments
 * from the saved state, loads the available methods and holds them as adapter items plus the
 * currently selected method. User events flow through handleEvent into handlers that each rebuild
 * the Loaded state through the two updateSelection extensions, which keep the item flags and
 * selectedMethod in step. A Parts selection can also carry a phone number that is validated
 * locally and then checked remotely, and a part count. Until loading finishes the state is
 * Loading, and every handler returns without changing anything.
 */
package ua.drabetor.app.feature.checkout.presentation.methods

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.drabetor.app.common.BaseViewModel
import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.auth.presentation.Validator
import ua.drabetor.app.feature.checkout.domain.usecase.CheckPhoneForMonoPartsUseCase
import ua.drabetor.app.feature.checkout.domain.usecase.GetAvailablePaymentMethodsUseCase
import ua.drabetor.app.feature.checkout.presentation.CheckoutErrorGenerator
import ua.drabetor.app.feature.checkout.presentation.methods.model.PaymentMethodAdapterItem
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodTypeUI
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodUI

class CheckoutPaymentMethodsViewModel(
    stateHandle: SavedStateHandle,
    private val getAvailablePaymentMethodsUseCase: GetAvailablePaymentMethodsUseCase,
    private val checkPhoneForMonoPartsUseCase: CheckPhoneForMonoPartsUseCase,
    private val errorGenerator: CheckoutErrorGenerator
) : BaseViewModel<CheckoutPaymentMethodsViewEvent, CheckoutPaymentMethodsViewEffect>() {

    /**
     * Starts as Loading and only loadMethods replaces it with Loaded, which is the only state the
     * handlers act on.
     */
    private val _viewState = MutableStateFlow<CheckoutPaymentMethodsViewState>(
        CheckoutPaymentMethodsViewState.Loading
    )
    val viewState: StateFlow<CheckoutPaymentMethodsViewState> = _viewState.asStateFlow()

    init {
        // Missing navigation arguments do not fail here: id, price and balance fall back through
        // orInvalidId and orDefault, while the preselected method and phone stay null.
        val dealId = stateHandle.get<Long>(DEAL_ID).orInvalidId()

        val selectedPaymentMethod =
            stateHandle.get<PaymentMethodUI>(PAYMENT_METHOD)

        val dealPrice = stateHandle.get<Float>(DEAL_PRICE).orDefault()
        val realBalance = stateHandle.get<Float>(REAL_BALANCE).orDefault()
        val phone = stateHandle.get<String>(PHONE)

        loadMethods(
            dealId = dealId,
            selectedPaymentMethod = selectedPaymentMethod,
            dealPrice = dealPrice,
            realBalance = realBalance,
            phone = phone
        )
    }

    override fun handleEvent(event: CheckoutPaymentMethodsViewEvent) {
        when (event) {
            is CheckoutPaymentMethodsViewEvent.PaymentMethodSelected ->
                handleMethodSelection(event.item)

            CheckoutPaymentMethodsViewEvent.ApplySelection -> applySelection()

            is CheckoutPaymentMethodsViewEvent.ChangedPartCount -> changePartCount(event.parts)

            is CheckoutPaymentMethodsViewEvent.OnPhoneCheckClicked -> checkPhone(event.phone)
            is CheckoutPaymentMethodsViewEvent.OnPhoneUpdated -> updatePhone(event.phone)
        }
    }

    private fun checkPhone(phone: String) {
        // Nothing happens before the methods are loaded; selectedMethod is captured here so the
        // asynchronous result can be matched against it later.
        val state = viewState.value as? CheckoutPaymentMethodsViewState.Loaded ?: return
        val selectedMethod = state.selectedMethod

        // A phone that fails the local format check is stored with an error and never sent to the
        // remote check, and only a Parts selection is updated.
        if (!Validator.validatePhone(phone)) {
            val error = errorGenerator.generatePhoneValidateError()
            selectedMethod?.takeIf { it.typeUI is PaymentMethodTypeUI.Parts }
                ?.copy(
                    phone = phone,
                    phoneChecked = false,
                    phoneError = error
                )?.updateSelection()
            return
        }

        viewModelScope.launch {
            val result = checkPhoneForMonoPartsUseCase.invoke(phone)
            // The selection may have changed while the request ran; if its path differs from the
            // one captured before launch, the result is dropped.
            val currentMethod = current().selectedMethod?.takeIf { it.path == selectedMethod?.path }
            result.onSuccess { valid ->
                // This uses the current selection, and only while it is still the method that was
                // checked. A phone Monobank refuses is shown as invalid.
                currentMethod?.takeIf { method -> method.typeUI is PaymentMethodTypeUI.Parts }
                    ?.copy(
                        phone = phone,
                        phoneChecked = valid == true,
                        phoneError = if (valid == true) null else errorGenerator.generatePhoneValidateError()
                    )?.updateSelection()
            }
            val error = result.exceptionOrNull()
            // A failed request puts its error on the selection, so the user sees why the check did
            // not complete.
            if (error != null) {
                currentMethod?.takeIf { method -> method.typeUI is PaymentMethodTypeUI.Parts }
                    ?.copy(
                        phone = phone,
                        phoneChecked = false,
                        phoneError = error
                    )?.updateSelection()
            }
        }
    }

    private fun updatePhone(phone: String) {
        // Typing a phone has no effect while nothing is selected or when the text matches what is
        // already stored.
        val selectedMethod = current().selectedMethod ?: return

        if (phone == selectedMethod.phone) return

        // A MonoParts selection that was already checked or flagged is reset so the user must
        // check the new number again; in every other case the state is left as it is.
        if ((selectedMethod.phoneError != null || selectedMethod.phoneChecked) &&
            selectedMethod.typeUI is PaymentMethodTypeUI.Parts.MonoParts
        ) {
            selectedMethod.copy(
                phone = phone,
                phoneChecked = false,
                phoneError = null
            ).updateSelection()
        }
    }

    private fun loadMethods(
        dealId: Long,
        selectedPaymentMethod: PaymentMethodUI?,
        dealPrice: Float,
        realBalance: Float,
        phone: String?
    ) {
        viewModelScope.launch {
            // A failed load shows its error and leaves an empty list, so the spinner stops and
            // every event handler returns without doing anything.
            getAvailablePaymentMethodsUseCase.invoke(dealId).onFailure { error ->
                _viewState.update { CheckoutPaymentMethodsViewState.Loaded(emptyList(), selectedPaymentMethod) }
                setEffect { CheckoutPaymentMethodsViewEffect.ShowError(error) }
            }.onSuccess { methods ->
                val adapterItems = PaymentMethodAdapterItem.generateAdapterItemsList(
                    payments = methods.map {
                        // Every method gets the same deal price, balance and saved phone, and
                        // generateAdapterItemsList receives the preselected method so it can mark
                        // it.
                        PaymentMethodUI(
                            method = it,
                            amount = dealPrice,
                            extra = realBalance,
                            phone = phone
                        )
                    },
                    ui = selectedPaymentMethod
                )

                _viewState.update {
                    CheckoutPaymentMethodsViewState.Loaded(
                        methods = adapterItems,
                        selectedMethod = selectedPaymentMethod
                    )
                }
            }
        }
    }

    private fun handleMethodSelection(item: PaymentMethodAdapterItem.MethodAdapterItem) {
        item.updateSelection()
    }

    /**
     * Finds the adapter item with the same path and puts this updated method into it; if no item
     * matches, for example after a failed load, the update is dropped.
     */
    private fun PaymentMethodUI.updateSelection() {
        val item = getMethods().filterIsInstance<PaymentMethodAdapterItem.MethodAdapterItem>()
            .firstOrNull { it.method.path == this.path } ?: return

        item.copy(method = this).updateSelection()
    }

    /**
     * Rebuilds the whole list so exactly one method item is selected. With items A, B (selected)
     * and C, selecting A yields A selected and B and C cleared, while non-method items pass
     * through unchanged.
     */
    private fun PaymentMethodAdapterItem.MethodAdapterItem.updateSelection() {
        val state = viewState.value as? CheckoutPaymentMethodsViewState.Loaded ?: return

        val newViewState = CheckoutPaymentMethodsViewState.Loaded(
            methods = state.methods.map {
                if (it is PaymentMethodAdapterItem.MethodAdapterItem) {
                    if (it.method.path == this.method.path) {
                        // The selected entry is replaced by this item, so changes carried in its
                        // method (phone, parts, errors) enter the list as well as selectedMethod.
                        this.copy(isSelected = true)
                    } else {
                        it.copy(isSelected = false)
                    }
                } else {
                    it
                }
            },
            selectedMethod = this.method
        )

        _viewState.update {
            newViewState
        }
    }

    private fun changePartCount(partCount: Int) {
        val selected = current().selectedMethod

        var typeUI = selected?.typeUI

        // Only the two Parts kinds carry a part count; for example, a MonoParts type with
        // selectedPartsCount 4 and partCount 6 is copied with selectedCount 6, while any other
        // type stays as it is.
        typeUI = if (typeUI is PaymentMethodTypeUI.Parts.MonoParts) {
            if (typeUI.selectedPartsCount != partCount) {
                typeUI.copy(selectedCount = partCount)
            } else {
                typeUI
            }
        } else if (typeUI is PaymentMethodTypeUI.Parts.PrivateParts) {
            if (typeUI.selectedPartsCount != partCount) {
                typeUI.copy(selectedCount = partCount)
            } else {
                typeUI
            }
        } else {
            typeUI
        }

        // The elvis only applies when typeUI is null, and that happens only when there is no
        // selection, so the safe call has already stopped. Otherwise the selection is rebuilt even
        // when the count did not change.
        selected?.copy(typeUI = typeUI ?: selected.typeUI)?.updateSelection()
    }

    private fun getMethods(): List<PaymentMethodAdapterItem> = current().methods

    /**
     * Emits the first item flagged as selected; when none is flagged, no effect is sent.
     */
    private fun applySelection() {
        val selected = getMethods().filterIsInstance<PaymentMethodAdapterItem.MethodAdapterItem>()
            .firstOrNull { it.isSelected } ?: return

        setEffect {
            CheckoutPaymentMethodsViewEffect.OnPaymentMethodSelectionApplied(selected.method)
        }
    }

    /**
     * Falls back to an empty Loaded value so callers before or without a load see no methods and
     * no selection instead of having to handle Loading.
     */
    private fun current() = viewState.value as? CheckoutPaymentMethodsViewState.Loaded
        ?: CheckoutPaymentMethodsViewState.Loaded(
            methods = emptyList(),
            selectedMethod = null
        )

    /**
     * Keys under which init reads the screen arguments from the SavedStateHandle.
     */
    companion object {
        private const val DEAL_ID = "deal_id"
        private const val DEAL_PRICE = "deal_price"
        private const val PAYMENT_METHOD = "payment_method"
        private const val REAL_BALANCE = "real_balance"
        private const val PHONE = "phone"
    }
}
