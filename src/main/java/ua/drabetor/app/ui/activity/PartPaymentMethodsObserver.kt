package ua.drabetor.app.ui.activity

import androidx.lifecycle.Observer
import ua.drabetor.app.model.payment.PaymentMethod
import ua.drabetor.app.v2.presentation.purchase.PurchasePartMethodsFragment

/**
 * The pay-in-parts methods of the deal fill the page's list; null leaves the list as it is.
 */
class PartPaymentMethodsObserver(private val fragment: PurchasePartMethodsFragment) : Observer<List<PaymentMethod>?> {
    override fun onChanged(methods: List<PaymentMethod>?) {
        methods ?: return
        fragment.adapter.submitList(methods.toMutableList())
    }
}
