/*
 * Drives a checkout settings screen: it resolves the deal being bought, the user's profile and a
 * default payment method. It then keeps a promo code, a deal count and the chosen payment method
 * in step with a computed pay button state. Five StateFlows hold that state, and most event paths
 * end in updatePayState, which recomputes the price and the enabled flag from all of them
 * together. Loading runs once from init in a fixed order (deal, profile, then payment method),
 * because the payment method step reads the deal and profile already stored. Navigation and
 * payment steps leave the view model as effects through setEffect, including a Google Pay request
 * whose result comes back as OnGPaySuccess.
 */
package ua.drabetor.app.feature.checkout.presentation.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.drabetor.app.common.BaseViewModel
import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orElse
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.checkout.domain.usecase.ApplyPromocodeUseCase
import ua.drabetor.app.feature.checkout.domain.usecase.GetDefaultAvailablePaymentMethodsUseCase
import ua.drabetor.app.feature.checkout.domain.usecase.SendOrderAttemptUseCase
import ua.drabetor.app.feature.checkout.presentation.model.CheckoutProcessingDataUI
import ua.drabetor.app.feature.checkout.presentation.model.PaymentDealInfoUI
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodTypeUI
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodTypeUI.Parts
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodUI
import ua.drabetor.app.feature.checkout.presentation.settings.CheckoutSettingsViewEvent.*
import ua.drabetor.app.feature.checkout.presentation.utils.GooglePayManager
import ua.drabetor.app.feature.deals.domain.usecase.GetDealDetailedByIdUseCase
import ua.drabetor.app.feature.deals.presentration.model.DealDetailedUI
import ua.drabetor.app.feature.deals.presentration.model.DealUI
import ua.drabetor.app.feature.profile.domain.usecase.GetProfileUseCase
import ua.drabetor.app.feature.profile.presentation.ProfileUI

class CheckoutSettingsViewModel(
    savedStateHandle: SavedStateHandle,
    private val googlePayManager: GooglePayManager,
    private val getDealDetailedByIdUseCase: GetDealDetailedByIdUseCase,
    private val getDefaultAvailablePaymentMethodsUseCase: GetDefaultAvailablePaymentMethodsUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val applyPromocodeUseCase: ApplyPromocodeUseCase,
    private val sendOrderAttemptUseCase: SendOrderAttemptUseCase
) : BaseViewModel<CheckoutSettingsViewEvent, CheckoutSettingsViewEffect>() {

    /**
     * Stays Loading if the deal fetch fails; promo checks, count changes, method selection and
     * checkout then do nothing.
     */
    private val _dealInfoViewState = MutableStateFlow<DealInfoState>(DealInfoState.Loading)
    val dealInfoViewState: StateFlow<DealInfoState> = _dealInfoViewState.asStateFlow()

    /**
     * Stays Loading if the profile request or its mapping fails. Payment method loading then
     * passes no phone, and updateSelectedMethod refuses every selection.
     */
    private val _profileViewState = MutableStateFlow<ProfileState>(ProfileState.Loading)
    val profileViewState: StateFlow<ProfileState> = _profileViewState.asStateFlow()

    /**
     * Unknown until the default payment method loads. While it is Unknown, paying, opening the
     * payment method screen and updatePayState all do nothing.
     */
    private val _selectedPaymentMethodViewState =
        MutableStateFlow<SelectedPaymentMethodState>(SelectedPaymentMethodState.Unknown)
    val selectedPaymentMethodViewState: StateFlow<SelectedPaymentMethodState> =
        _selectedPaymentMethodViewState.asStateFlow()

    /**
     * Starts Enabled. It moves to Input when the field is opened or edited, to Applied or Error
     * after a server check, and to Disabled while a Parts method is selected.
     */
    private val _promocodeViewState =
        MutableStateFlow<PromocodeState>(PromocodeState.Enabled)
    val promocodeViewState: StateFlow<PromocodeState> = _promocodeViewState.asStateFlow()

    /**
     * Idle until updatePayState first runs with a selected payment method. Processing is set only
     * between the pay click and the Google Pay request.
     */
    private val _payViewState =
        MutableStateFlow<PayState>(PayState.Idle)
    val payViewState: StateFlow<PayState> = _payViewState.asStateFlow()

    init {
        initialLoadData(savedStateHandle)
    }

    /**
     * Sends either the typed code or the one already applied, so the same call both applies a new
     * code and recalculates an applied one after the count changes. With no code in either state
     * it returns at once, and it does nothing until the deal is loaded.
     */
    private fun applyPromocode() {
        val promocode = (promocodeViewState.value as? PromocodeState.Input)?.code
            ?: (promocodeViewState.value as? PromocodeState.Applied)?.code ?: return
        val state = dealInfoViewState.value
        if (state is DealInfoState.Success) {
            viewModelScope.launch {
                applyPromocodeUseCase(
                    discountCode = promocode,
                    dealId = state.selectedDeal?.id.orInvalidId(),
                    count = state.dealsCount
                )
                    .onSuccess { data ->
                        _promocodeViewState.update {
                            // The server's discounted price becomes the price to pay;
                            // getPriceToPayBasedOnStates and updatePayState read it from here.
                            PromocodeState.Applied(
                                promocode,
                                data.resultDiscount,
                                data.resultPrice
                            )
                        }
                        updatePayState()
                    }
                    .onFailure { error ->
                        _promocodeViewState.update { PromocodeState.Error(error.message.orEmpty()) }
                        // The error message, or an empty string if there is none, is kept for
                        // display. The Error state also turns the apply button into a clear
                        // button.
                        updatePayState()
                    }
            }
        }
    }

    private fun deletePromocode() {
        // onPromocodeChanged treats Error as always changed, so clearing from Error always leaves
        // an empty Input.
        onPromocodeChanged("")
    }

    /**
     * Builds the order description for checkout from the current states, or returns null while the
     * deal is not loaded. The coupon is sent only when the state is Applied; a typed but unchecked
     * code goes out as an empty string.
     */
    private fun generatePaymentDealInfo(
        paymentMethodUI: PaymentMethodUI,
        partsCount: Int?
    ): PaymentDealInfoUI? {
        val promocode = (promocodeViewState.value as? PromocodeState.Applied)?.code
        val dealState = dealInfoViewState.value
        if (dealState !is DealInfoState.Success) return null
        return PaymentDealInfoUI(
            dealId = dealState.selectedDeal?.id.orInvalidId(),
            count = dealState.dealsCount,
            coupon = promocode.orEmpty(),
            paymentMethodType = paymentMethodUI.typeUI,
            parts = partsCount
        )
    }

    /**
     * Price for Google Pay. An applied promo price wins outright; otherwise a Parts method divides
     * the final deal price by the chosen number of parts, e.g. 300 over 3 parts gives 100. Returns
     * null while the deal is not loaded.
     */
    private fun getPriceToPayBasedOnStates(): Float? {
        val promocodeState = promocodeViewState.value
        if (promocodeState is PromocodeState.Applied) {
            return promocodeState.price
        }
        var isParts = false
        val partsCount = selectedPaymentMethodViewState.value.let { state ->
            if (state is SelectedPaymentMethodState.Selected) {
                // isParts is set inside the lambda so the division below only runs when partsCount
                // came from the Parts branch.
                isParts = state.methodUI.typeUI is Parts
                if (isParts) state.selectedPart.orElse(1)
                else null
            } else null
        }
        return (dealInfoViewState.value as? DealInfoState.Success)?.let { state ->
            if (isParts) state.finalDealPrice / partsCount!!
            else state.finalDealPrice
        }
    }

    /**
     * Marks the pay button as Processing before building the request, then asks the screen to show
     * Google Pay; updatePayState afterwards puts the button back to ReadyToPay. When the manager
     * returns no request, the method stops with the state still Processing.
     */
    private fun gpayPurchaseHandle() {
        _payViewState.update { PayState.Processing }
        val paymentDataRequest = googlePayManager.getPaymentDataRequest(
            priceString = getPriceToPayBasedOnStates().toString()
        ) ?: return
        setEffect { CheckoutSettingsViewEffect.ShowGPayMethod(paymentDataRequest) }
        updatePayState()
    }

    /**
     * One button both applies and clears: after a result (Applied or Error) a click resets the
     * field, otherwise it submits the typed code.
     */
    private fun handleApplyPromocodeClicked() {
        val state = promocodeViewState.value
        if (state is PromocodeState.Applied || state is PromocodeState.Error) {
            deletePromocode()
        } else {
            applyPromocode()
        }
    }

    private fun handlePromocodeEnabling() {
        // Opens the field with Input's default code, replacing any earlier state.
        _promocodeViewState.update { PromocodeState.Input() }
    }

    /**
     * Google Pay first needs the payment sheet, whose result returns as OnGPaySuccess and then
     * reaches iniCheckoutProcessing; every other method goes to checkout directly. Does nothing
     * until a method is selected.
     */
    private fun handlePurchase() {
        selectedPaymentMethodViewState.value.let { viewState ->
            if (viewState is SelectedPaymentMethodState.Selected) {
                when (viewState.methodUI.typeUI) {
                    PaymentMethodTypeUI.GPAY -> gpayPurchaseHandle()
                    else -> iniCheckoutProcessing()
                }
            }
        }
    }

    /**
     * Bundles deal info, optional Google Pay data, phone and method into one CheckoutProcessing
     * effect. Parts methods use the phone stored on the method and others use the profile phone; a
     * missing phone becomes an empty string. If the deal is not loaded, no effect is sent.
     */
    private fun iniCheckoutProcessing(
        googlePayData: PaymentData? = null
    ) {
        val viewState = selectedPaymentMethodViewState.value
        if (viewState !is SelectedPaymentMethodState.Selected) return
        val phoneNumber = if (viewState.isPartsMethod) viewState.methodUI.phone
        else {
            (_profileViewState.value as? ProfileState.Success)?.profile?.phone
        }.orEmpty()
        viewModelScope.launch {
            generatePaymentDealInfo(viewState.methodUI, viewState.selectedPart)?.let { data ->
                val processingDataUI = CheckoutProcessingDataUI(
                    paymentDealInfo = data,
                    googlePaymentData = googlePayData,
                    phone = phoneNumber,
                    method = viewState.methodUI
                )
                setEffect { CheckoutSettingsViewEffect.CheckoutProcessing(processingDataUI) }
            }
        }
    }

    private fun initialLoadData(
        savedStateHandle: SavedStateHandle
    ) {
        viewModelScope.launch {
            val dealParent = savedStateHandle.get<DealDetailedUI>(DEAL_PARENT)
            // A missing id becomes -1, which matches no child deal and falls back to the parent's
            // own deal.
            val dealChildId = savedStateHandle.get<Long>(DEAL_ID) ?: -1L
            val dealParentId = savedStateHandle.get<Long>(DEAL_PARENT_ID) ?: -1L
            loadDeal(
                dealParent = dealParent,
                dealChildId = dealChildId,
                dealParentId = dealParentId
            )
            // Order matters: loadDefaultPaymentMethod reads the deal and profile states that these
            // calls leave behind.
            loadProfile()
            loadDefaultPaymentMethod()
        }
    }

    /**
     * Sets the deal state, then records an order attempt for the selected deal and ignores that
     * call's result. If the fetch fails, the state stays Loading and no attempt is sent.
     */
    private suspend fun loadDeal(
        dealParent: DealDetailedUI?,
        dealChildId: Long,
        dealParentId: Long
    ) {
        _dealInfoViewState.update { DealInfoState.Loading }
        var selectedDeal: DealUI? = null
        // A parent passed through navigation is used as is, with no network call; otherwise it is
        // fetched by id. Either way an unknown child id falls back to the parent deal.
        if (dealParent != null) {
            val childDeal = dealParent.getChildById(dealChildId)
            selectedDeal = childDeal ?: dealParent.deal
            _dealInfoViewState.update {
                DealInfoState.Success(
                    parentDeal = dealParent,
                    selectedDeal = selectedDeal
                )
            }
        } else {
            getDealDetailedByIdUseCase(dealParentId).onSuccess { parentDeal ->
                val resultParent = DealDetailedUI(parentDeal)
                selectedDeal = resultParent.getChildById(dealChildId) ?: resultParent.deal
                _dealInfoViewState.update {
                    DealInfoState.Success(
                        parentDeal = resultParent,
                        selectedDeal = selectedDeal
                    )
                }
            }
        }
        selectedDeal?.let {
            sendOrderAttemptUseCase(it.id)
        }
    }

    /**
     * Builds the initial payment method from the server default for the selected deal. It uses the
     * deal's price field rather than finalDealPrice, the profile balance passed through orDefault
     * and the profile phone. Returns without a change if the deal or its selected deal is missing
     * or if the request fails.
     */
    private suspend fun loadDefaultPaymentMethod() {
        val state = dealInfoViewState.value
        if (state is DealInfoState.Success) {
            val selectedDeal = state.selectedDeal ?: return
            val dealId = selectedDeal.id
            val profile = profileViewState.value
            val profileBalance = (profile as? ProfileState.Success)?.profile?.realBalance.orDefault()
            val phoneNumber = (profile as? ProfileState.Success)?.profile?.phone
            getDefaultAvailablePaymentMethodsUseCase(dealId).onSuccess { result ->
                val realPrice = selectedDeal.price
                val resultUI = PaymentMethodUI(
                    method = result,
                    amount = realPrice,
                    extra = profileBalance,
                    phone = phoneNumber
                )
                _selectedPaymentMethodViewState.update {
                    SelectedPaymentMethodState.Selected(resultUI)
                }
                updatePayState()
            }
        }
    }

    /**
     * A failure in the request or in mapping to ProfileUI leaves the state Loading; mapCatching
     * folds mapping exceptions into the failure.
     */
    private suspend fun loadProfile() {
        _profileViewState.update { ProfileState.Loading }
        getProfileUseCase()
            .mapCatching { profile -> ProfileUI(profile) }
            .onSuccess { profile ->
                _profileViewState.update { currentState ->
                    ProfileState.Success(profile)
                }
            }
    }

    /**
     * Only writes when the text differs from the current Input or Applied code; any other state
     * (Enabled, Disabled, Error) is always replaced. Editing an applied code therefore drops the
     * discount, while retyping the same code keeps it.
     */
    private fun onPromocodeChanged(promocode: String) {
        val currentState = promocodeViewState.value
        val isChanged = when (currentState) {
            is PromocodeState.Applied -> currentState.code != promocode
            is PromocodeState.Input -> currentState.code != promocode
            else -> true
        }
        if (isChanged) {
            _promocodeViewState.update {
                PromocodeState.Input(code = promocode)
            }
        }
    }

    private fun showHelpInfo() {
        setEffect { CheckoutSettingsViewEffect.ShowHelpInfo }
    }

    /**
     * Opens method selection with the selected deal id, the undiscounted final deal price, the
     * balance, and a phone that prefers the method's last applied phone over the profile's.
     * Without a loaded profile the balance is 0 and the phone is null. Nothing is sent until a
     * method is selected.
     */
    private fun showPaymentMethodsScreen() {
        selectedPaymentMethodViewState.value.let { state ->
            if (state is SelectedPaymentMethodState.Selected) {
                val paymentMethod = state.methodUI
                var balance = 0f
                var phone: String? = null
                profileViewState.value.let { profileState ->
                    if (profileState is ProfileState.Success) {
                        balance = profileState.profile.realBalance
                        phone = paymentMethod.lastAppliedPhone ?: profileState.profile.phone
                    }
                }
                var dealId: Long? = null
                var price = 0f
                dealInfoViewState.value.let { dealInfoState ->
                    if (dealInfoState is DealInfoState.Success) {
                        dealId = dealInfoState.selectedDeal?.id
                        price = dealInfoState.finalDealPrice
                    }
                }
                setEffect {
                    CheckoutSettingsViewEffect.OpenSelectionPaymentMethod(
                        dealId = dealId.orInvalidId(),
                        finalPrice = price.orDefault(),
                        realBalance = balance,
                        currentSelectedMethod = paymentMethod,
                        phone = phone
                    )
                }
            }
        }
    }

    /**
     * The server computes the discount for a given count, so an applied code is requested again
     * after the count changes. The Applied state keeps the old price until the reply arrives.
     */
    private fun updateAppliedPromocode() {
        val promocodeState = promocodeViewState.value
        if (promocodeState is PromocodeState.Applied) {
            applyPromocode()
        }
    }

    /**
     * Keeps the count between MIN_DEALS_COUNT and MAX_DEALS_COUNT. A decrease needs a count above
     * 1 and an increase needs one below 10, so at 10 another increase is ignored; a zero delta
     * never updates.
     */
    private fun updateDealsCount(delta: Int) {
        val state = dealInfoViewState.value
        if (state is DealInfoState.Success) {
            val currentCount = state.dealsCount
            val canUpdate = (delta < 0 && currentCount > MIN_DEALS_COUNT) ||
                    (delta > 0 && currentCount < MAX_DEALS_COUNT)
            if (canUpdate) {
                val newState = state.copy(dealsCount = state.dealsCount + delta)
                _dealInfoViewState.update { newState }
                // After the new count is stored, the promo is rechecked and a Parts method gets
                // its price rebuilt from the new final price. The pay state is then recomputed,
                // and again when the promo reply arrives.
                updateAppliedPromocode()
                val paymentState = selectedPaymentMethodViewState.value
                if (paymentState is SelectedPaymentMethodState.Selected) {
                    when (paymentState.methodUI.typeUI) {
                        is Parts -> updateSelectedMethod(paymentState.methodUI)
                        else -> Unit
                    }
                }
                updatePayState()
            }
        }
    }

    /**
     * Derives the pay button from the selected method, the promo and the deal. A non-null
     * selectedPart means a part count has been chosen; without one, an applied promo price is
     * shown and enabled regardless of phone. Otherwise the final deal price is divided by the part
     * count, e.g. 300 with 3 parts gives 100. In that case the button is enabled only if the
     * method needs no phone or its phone is checked.
     */
    private fun updatePayState() {
        val selectedMethodState = selectedPaymentMethodViewState.value
        if (selectedMethodState is SelectedPaymentMethodState.Selected) {
            val isGPay = selectedMethodState.methodUI.typeUI == PaymentMethodTypeUI.GPAY
            val enablePayMethod = selectedMethodState.selectedPart != null
            val promocodeState = promocodeViewState.value
            if (promocodeState is PromocodeState.Applied && !enablePayMethod) {
                _payViewState.update {
                    PayState.ReadyToPay(
                        price = promocodeState.price,
                        isGpay = isGPay,
                        isEnabled = true
                    )
                }
                return
            }
            val phoneAttached = selectedMethodState.methodUI.shouldAskPhone
            val phoneChecked = selectedMethodState.methodUI.phoneChecked
            val dealInfoState = dealInfoViewState.value
            if (dealInfoState is DealInfoState.Success) {
                val newPrice =
                    if (enablePayMethod) dealInfoState.finalDealPrice / selectedMethodState.selectedPart.orElse(
                        1
                    )
                    else dealInfoState.finalDealPrice
                val enablePayMethodByPhone =
                    if (phoneAttached) phoneChecked
                    else true
                _payViewState.update {
                    PayState.ReadyToPay(
                        price = newPrice,
                        isGpay = isGPay,
                        isEnabled = enablePayMethodByPhone
                    )
                }
            }
        }

    }

    /**
     * Applies a method picked on the selection screen or rebuilt after a count change. Parts types
     * get their price replaced by the current final deal price when their dealPrice differs.
     * Nothing is stored unless the profile is loaded. Non-Parts methods re-enable the promo field
     * but keep an applied code; Parts methods disable it, which drops any applied code.
     */
    private fun updateSelectedMethod(paymentMethodUI: PaymentMethodUI) {
        var resultUI: PaymentMethodTypeUI = paymentMethodUI.typeUI
        val isDefaultPaymentMethod = resultUI !is Parts
        val dealState = dealInfoViewState.value
        if (dealState is DealInfoState.Success) {
            dealState.finalDealPrice.let { finalDealPrice ->
                when (resultUI) {
                    is Parts.MonoParts -> {
                        resultUI = if (resultUI.dealPrice != finalDealPrice)
                            resultUI.copy(price = finalDealPrice)
                        else resultUI
                    }

                    is Parts.PrivateParts -> {
                        resultUI = if (resultUI.dealPrice != finalDealPrice)
                            resultUI.copy(price = finalDealPrice)
                        else resultUI
                    }

                    else -> Unit
                }
                val profileState = profileViewState.value
                if (profileState !is ProfileState.Success) return
                if (isDefaultPaymentMethod) {
                    if (_promocodeViewState.value !is PromocodeState.Applied) {
                        _promocodeViewState.update { PromocodeState.Enabled }
                    }
                } else {
                    _promocodeViewState.update { PromocodeState.Disabled }
                }
                val newState = SelectedPaymentMethodState.Selected(
                    methodUI = paymentMethodUI.copy(
                        typeUI = resultUI
                    )
                )
                _selectedPaymentMethodViewState.update { newState }
                updatePayState()
            }
        }
    }

    /**
     * Each event maps to one handler, and the count buttons move by UPDATE_COUNT_STEP in either
     * direction.
     */
    override fun handleEvent(event: CheckoutSettingsViewEvent) {
        when (event) {
            OnDecreaseCountClicked -> updateDealsCount(-UPDATE_COUNT_STEP)
            OnIncreaseCountClicked -> updateDealsCount(UPDATE_COUNT_STEP)

            OnEnablePromocodeClicked -> handlePromocodeEnabling()
            is OnPromocodeChanged -> onPromocodeChanged(event.promocode)
            is OnApplyPromocodeClicked -> handleApplyPromocodeClicked()

            OnChangePaymentMethodClicked -> showPaymentMethodsScreen()
            OnHelpInfoClicked -> showHelpInfo()

            is SelectPaymentMethod -> updateSelectedMethod(event.paymentMethod)


            OnPayClicked -> handlePurchase()

            is OnGPaySuccess -> iniCheckoutProcessing(event.paymentData)
        }
    }

    companion object {
        // navigation keys
        const val DEAL_PARENT = "deal"
        const val DEAL_PARENT_ID = "deal_parent_id"
        const val DEAL_ID = "deal_id"

        /**
         * Inclusive bounds for the deal count, checked in updateDealsCount.
         */
        private const val MIN_DEALS_COUNT = 1
        private const val MAX_DEALS_COUNT = 10
        private const val UPDATE_COUNT_STEP = 1
    }
}
