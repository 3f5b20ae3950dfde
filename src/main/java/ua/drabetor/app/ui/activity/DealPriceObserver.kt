package ua.drabetor.app.ui.activity

import androidx.lifecycle.Observer
import ua.drabetor.app.v2.presentation.purchase.PurchasePartMethodsFragment
import ua.drabetor.app.v2.presentation.purchase.model.DealPrice

/**
 * New price on the pay-in-parts page: part payments are enabled only without a promo code, and the
 * rows show the new amount. The handling is the pay-in-parts branch of [BaseActivityLambda1].
 */
class DealPriceObserver(fragment: PurchasePartMethodsFragment) : Observer<DealPrice?> {
    private val handler = BaseActivityLambda1(fragment)

    override fun onChanged(dealPrice: DealPrice?) {
        handler.onChanged(dealPrice)
    }
}
