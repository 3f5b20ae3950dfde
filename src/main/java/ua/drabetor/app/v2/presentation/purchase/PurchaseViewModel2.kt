/*
 * Holds the state of one deal purchase as LiveData and drives it through repository calls. A deal
 * arrives via setDeal, either directly or through loadDeal and LoadDealFunction. setDeal resets
 * the price, loads the payment methods, sorts them into card, part-payment and other lists, and
 * fetches saved cards when WayForPay is offered. Count and promo code changes update dealPrice,
 * and once a promo code is confirmed, count changes go through the server's discount lookup.
 * selectedPaymentMethod's priceToPay follows each such price change. performPay builds a Google
 * Pay request, and payment page results lead to transaction status checks.
 */
package ua.drabetor.app.v2.presentation.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.wallet.PaymentDataRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import ua.drabetor.app.feature.checkout.domain.model.PaymentDealInfo
import ua.drabetor.app.feature.checkout.presentation.utils.GooglePayManager
import ua.drabetor.app.model.CreditCard
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.payment.PaymentMethod
import ua.drabetor.app.model.payment.PaymentType
import ua.drabetor.app.presentation.purchase.liqpay.LiqpayResult
import ua.drabetor.app.v2.presentation.purchase.part.PrivatPartDataResult
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.repository.IPaymentRepository
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.v2.presentation.base.BaseViewModel
import ua.drabetor.app.v2.presentation.base.DiscountErrorMsg
import ua.drabetor.app.v2.presentation.base.LoadErrorMsg
import ua.drabetor.app.v2.presentation.purchase.cards.CreditCardsShowMode
import ua.drabetor.app.v2.presentation.purchase.model.DealPrice
import ua.drabetor.app.v2.presentation.purchase.model.OrderWithTransaction
import ua.drabetor.app.v2.presentation.purchase.model.SelectedPaymentMethod
import ua.drabetor.app.v2.presentation.purchase.model.TransactionCheckType

class PurchaseViewModel2(
    private val paymentRepository: IPaymentRepository,
    private val profileRepository: IProfileRepository,
    private val dealRepository: IDealRepository,
    val googlePayManager: GooglePayManager
) : BaseViewModel() {
    
    /**
     * The deal being bought; set only by setDeal.
     */
    private val _deal = MutableLiveData<Deal>()
    val deal: LiveData<Deal> = _deal
    
    private val _dealPrice = MutableLiveData<DealPrice>()
    val dealPrice: LiveData<DealPrice> = _dealPrice
    
    /**
     * Promo code text paired with whether the server has confirmed it: updatePromoCode posts it as
     * false, a successful loadPromoCodeDiscount as true.
     */
    private val _promoCode = MutableLiveData<Pair<String, Boolean>>()
    val promoCode: LiveData<Pair<String, Boolean>> = _promoCode
    
    private val _cardPaymentMethods = MutableLiveData<List<PaymentMethod>>()
    val cardPaymentMethods: LiveData<List<PaymentMethod>> = _cardPaymentMethods
    
    private val _partPaymentMethods = MutableLiveData<List<PaymentMethod>>()
    val partPaymentMethods: LiveData<List<PaymentMethod>> = _partPaymentMethods
    
    private val _otherPaymentMethods = MutableLiveData<List<PaymentMethod>>()
    val otherPaymentMethods: LiveData<List<PaymentMethod>> = _otherPaymentMethods
    
    /**
     * Public and mutable so DeleteCardAction can post the trimmed list; filled by
     * sortByPaymentsType when WayForPay is offered.
     */
    val _creditCards = MutableLiveData<PaymentMethodWithCards>()
    val creditCards: LiveData<PaymentMethodWithCards> = _creditCards
    
    /**
     * Its current value is attached to each TransactionStatus built in checkTransactionStatus.
     */
    val orderWithTransaction: LiveData<OrderWithTransaction> = MutableLiveData()
    
    private val _transactionStatus = MutableLiveData<TransactionStatus>()
    val transactionStatus: LiveData<TransactionStatus> = _transactionStatus

    private val _googlePaymentDataRequest = MutableLiveData<PaymentDataRequest>()
    val googlePaymentDataRequest: LiveData<PaymentDataRequest> = _googlePaymentDataRequest

    /**
     * Starts as null; performPay does nothing until a method is selected, and promo price changes
     * rewrite its priceToPay.
     */
    val _selectedPaymentMethod = MutableLiveData<SelectedPaymentMethod?>(null)
    val selectedPaymentMethod: LiveData<SelectedPaymentMethod?> = _selectedPaymentMethod
    
    /**
     * Reached from LoadDealFunction after loadDeal, or called directly with a deal already in
     * hand.
     */
    fun setDeal(deal: Deal) {
        _deal.postValue(deal)
        // Starts the price over for the new deal; it is the same DealPrice(deal.price, 1, null)
        // reset that updateCount posts when no count is known.
        _dealPrice.postValue(DealPrice(deal.price, 1, null))

        // Once loaded, the deal's payment methods are split into the three method lists.
        loadDataWithProgress(paymentRepository.getAvailablePaymentMethods(deal.id), { list ->
            sortByPaymentsType(list)
        })

        // Reports the purchase attempt in the background; its result and any error are ignored,
        // and the subscription is kept in compositeDisposable.
        compositeDisposable.add(
            paymentRepository.sendOrderAttempt(deal.id).subscribeOn(Schedulers.io()).subscribe({ }, { })
        )
    }
    
    /**
     * Loads the deal (an option of parentId when it has one) and sets it up for purchase.
     */
    fun loadDeal(dealId: Long, parentId: Long) {
        // A positive parentId means dealId is an option of that parent, so the parent's detail is
        // fetched and LoadDealFunction picks the option from childDeals. For example, dealId 42
        // with parentId 7 fetches deal 7, while parentId 0 fetches deal 42.
        val isLoadParent = parentId > 0
        loadDataWithProgress(
            dealRepository.getDealDetail(if (isLoadParent) parentId else dealId),
            LoadDealFunction(isLoadParent, this, dealId)
        )
    }

    /**
     * Removes a saved card; the card list drops it once the server confirms.
     */
    fun deleteCard(card: CreditCard) {
        loadDataWithProgress(profileRepository.deleteCreditCard(card.id), DeleteCardAction(this, card))
    }

    /**
     * The outcome of a payment page: a paid one is checked with the provider, a failed one is
     * shown as a load error.
     */
    fun onPaymentResult(result: LiqpayResult, type: PaymentType) {
        when (result) {
            is LiqpayResult.Success -> checkTransactionStatus(result.transactionId, TransactionCheckType.LIQPAY)
            is LiqpayResult.Error -> _errorMessage.postValue(LoadErrorMsg())
        }
    }

    /**
     * Same flow as the Liqpay overload, but the transaction is checked as PRIVAT_PARTS.
     */
    fun onPaymentResult(result: PrivatPartDataResult, type: PaymentType) {
        when (result) {
            is PrivatPartDataResult.Success -> checkTransactionStatus(result.transactionId, TransactionCheckType.PRIVAT_PARTS)
            is PrivatPartDataResult.Error -> _errorMessage.postValue(LoadErrorMsg())
        }
    }

    /**
     * Adds tonic to the count when predicate accepts the old count. With
     * DecreaseDealCountPredicate and tonic -1, count 3 becomes 2 but count 1 stays; with
     * IncreaseDealCountPredicate and tonic 1, count 9 becomes 10 but 10 stays.
     */
    fun updateCount(tonic: Int, predicate: (Int) -> Boolean) {
        val currentPrice = dealPrice.value
        val oldCount = currentPrice?.count 
        // With no count yet, the step is not applied: the price is reset from the deal instead, or
        // nothing happens if no deal is set.
        if (oldCount == null) {
            val deal = deal.value ?: return
            _dealPrice.postValue(DealPrice(deal.price, 1, null))
        } else if (predicate(oldCount)){
            val promoCodeValue = promoCode.value
            // A confirmed promo code makes the discount depend on the count, so the new count goes
            // to the server and loadPromoCodeDiscount posts the price; otherwise only the count
            // changes locally.
            if (promoCodeValue != null && promoCodeValue.second)
                deal.value?.let { deal -> loadPromoCodeDiscount(deal.id, oldCount + tonic, promoCodeValue.first) }
            else
                _dealPrice.postValue(currentPrice!!.copy(count = oldCount + tonic))
        }
    }
    
    fun updatePromoCode(promoCode: String) {
        val oldPromoCode = this.promoCode.value?.first
        // Submitting the current text again changes nothing.
        if (oldPromoCode == promoCode)
            return
        
        val dealPriceValue = dealPrice.value
        
        // A price already carrying a promo discount loses it as soon as the code text changes, and
        // the selected method's priceToPay follows the undiscounted price.
        if (dealPriceValue != null && dealPriceValue.withPromo && promoCode != oldPromoCode)
            dealPrice.value?.copy(promoDiscountInfo = null)?.let { 
                _dealPrice.postValue(it)
                _selectedPaymentMethod.value?.copy(priceToPay = it.priceToPay)?.let { method -> _selectedPaymentMethod.postValue(method) }
            }
        
        // The new text is stored unconfirmed and takes effect only after loadPromoCodeDiscount
        // succeeds.
        _promoCode.postValue(promoCode to false)
    }
    
    /**
     * Fetches the discount for promoCode at count units, then writes both the count and the
     * discount into the current price.
     */
    fun loadPromoCodeDiscount(dealId: Long, count: Int, promoCode: String) {
        loadDataWithProgress(
            paymentRepository.getDiscountInfo(promoCode, dealId, count), { response ->
                dealPrice.value?.copy(count = count, promoDiscountInfo = response)?.let { price ->
                    _dealPrice.postValue(price)
                    // Keeps the amount on the selected method equal to the discounted priceToPay.
                    _selectedPaymentMethod.value?.copy(priceToPay = price.priceToPay)?.let { method -> _selectedPaymentMethod.postValue(method) }
                }
                // Marked confirmed even when no price was present to update.
                _promoCode.postValue(promoCode to true)
            }, { error ->
                if (error is LoadErrorMsg)
                    // Only LoadErrorMsg errors are reported, re-wrapped as DiscountErrorMsg with
                    // the same text; other errors are not posted here.
                    _errorMessage.postValue(DiscountErrorMsg(error.msg))
            }
        )
    }
    
    fun performPay() {
        // Nothing happens until a payment method has been selected.
        val selectedMethod = selectedPaymentMethod.value ?: return
        val paymentMethod = selectedMethod.paymentMethod

        generatePaymentDealInfo()

        // Only Google Pay builds a request here; for other types the method ends after
        // generatePaymentDealInfo.
        if (paymentMethod.type == PaymentType.GooglePay) {
            _showingProgress.postValue(true)

            // Without a known priceToPay, no request is built.
            dealPrice.value?.priceToPay?.let { priceToPayValue ->
                val request = try {
                    // fills the manager's shared base request with this purchase's data
                    val requestJson = googlePayManager.baseRequest.apply {
                        put("allowedPaymentMethods", JSONArray().put(googlePayManager.cardPaymentMethod()))
                        put("transactionInfo", JSONObject().apply {
                            // Google Pay takes the total as a string; FINAL marks it as the amount
                            // to be charged, in hryvnia for Ukraine.
                            put("totalPrice", priceToPayValue.toString())
                            put("totalPriceStatus", "FINAL")
                            put("countryCode", "UA")
                            put("currencyCode", "UAH")
                        })
                        put("merchantInfo", googlePayManager.merchantInfo)
                        // The payer must give a shipping address with a phone number, limited to
                        // Ukraine.
                        put("shippingAddressParameters", JSONObject().apply {
                            put("phoneNumberRequired", true)
                            put("allowedCountryCodes", JSONArray(listOf("UA")))
                        })
                        put("shippingAddressRequired", true)
                    }
                    // A JSONException from any put above yields null, so no request is posted.
                    PaymentDataRequest.fromJson(requestJson.toString())
                } catch (ignored: JSONException) {
                    null
                }
                if (request != null) {
                    _googlePaymentDataRequest.postValue(request)
                    // Progress is hidden once a request has been posted for the UI to launch.
                    _showingProgress.postValue(false)
                }
            }
        }

    }

    fun generatePaymentDealInfo(): PaymentDealInfo? {
        val priceValue = dealPrice.value
        val promoCodeValue = promoCode.value?.takeIf { it.second }?.first
        val selectedMethod = selectedPaymentMethod.value
        return null
    }


    /**
     * Splits methods into card, part-payment and other lists, keeping the input order within each
     * list; types not named below are left out of all three.
     */
    private fun sortByPaymentsType(list: List<PaymentMethod>) {
        val first = mutableListOf<PaymentMethod>()
        val second = mutableListOf<PaymentMethod>()
        val third = mutableListOf<PaymentMethod>()
        list.forEach { paymentMethod ->
            when(paymentMethod.type) {
                PaymentType.WayForPay -> {
                    // A WayForPay method also fetches the saved cards and posts them with that
                    // method in Use mode; errors from that fetch are ignored.
                    compositeDisposable.add(
                        profileRepository.getCreditCards().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                _creditCards.postValue(PaymentMethodWithCards(paymentMethod, it, CreditCardsShowMode.Use))
                            }, { })
                    )
                    first.add(paymentMethod)
                }
                PaymentType.Liqpay, PaymentType.GooglePay -> first.add(paymentMethod)
                PaymentType.PrivatPaymentPart -> second.add(paymentMethod)
                PaymentType.Terminal, PaymentType.Bonuses, PaymentType.Balance -> third.add(paymentMethod)
                else -> { /* unknown payment type */ }
            }
        }
        
        // Each list is posted even when empty.
        _cardPaymentMethods.postValue(first.toList())
        _partPaymentMethods.postValue(second.toList())
        _otherPaymentMethods.postValue(third.toList())
        
        // Progress is hidden after the lists are posted, while a WayForPay card fetch may still be
        // running.
        _showingProgress.postValue(false)
    }

    /**
     * Asks the server for the transaction state and routes the answer by check type and status.
     */
    fun checkTransactionStatus(transactionId: Long, checkType: TransactionCheckType) {
        loadDataWithProgress(paymentRepository
            .checkTransactionStatus(transactionId, checkType)
            , { status ->
                val result = TransactionStatus(checkType, status, orderWithTransaction.value)
                when {
                    // WayForPay results are posted as they are, whatever their status.
                    checkType == TransactionCheckType.WAYFORPAY -> _transactionStatus.postValue(result)
                    // Status text is matched without regard to case, so "SUCCESS" counts as
                    // success.
                    status.transactionStatus.equals("success", ignoreCase = true) -> _transactionStatus.postValue(result)
                    status.transactionStatus.equals("failure", ignoreCase = true) -> _errorMessage.postValue(LoadErrorMsg())
                    // still pending, ask again
                    else -> checkTransactionStatus(transactionId, checkType)
                }
            })
    }

}
