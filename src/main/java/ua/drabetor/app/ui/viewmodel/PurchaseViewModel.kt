package ua.drabetor.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ua.drabetor.app.data.Resource
import ua.drabetor.app.data.model.Transaction

/**
 * The legacy purchase result screen's model (never launched): the outcome of the transaction it
 * shows.
 */
class PurchaseViewModel(context: Context) : PhoneActivationViewModel(context) {

    private var transaction = Transaction()

    private val _purchaseLD = MutableLiveData<Resource<Transaction>>()
    val purchaseLD: LiveData<Resource<Transaction>> = _purchaseLD

    /** The order was completed after the card payment page. */
    val editOrderComplete = MutableLiveData<Boolean>()

    /** The card payment page reported a failed payment. */
    val payTransactionFailedLiveData = MutableLiveData<Boolean>()

    fun getTransaction(): Transaction = transaction

    /**
     * Remembers the transaction being paid on the card payment page.
     */
    fun trackDrabetorPurchase(transactionId: Long) {
        transaction = transaction.copy(id = transactionId)
    }

    fun purchase() {
        _purchaseLD.value = Resource.success(transaction)
    }
}
