/*
 * Forwards a tap on a payment-method row to the holder's onClickPaymentMethod callback, passing
 * the method captured at construction.
 */
package ua.drabetor.app.v2.presentation.purchase

import android.view.View
import kotlin.jvm.internal.Lambda
import ua.drabetor.app.model.payment.PaymentMethod

// click handler that selects the given payment method
class PaymentMethodClick(
    private val holder: PurchaseMethodViewHolder,
    private val method: PaymentMethod,
) : Lambda<Unit>(1), (View) -> Unit {
    /**
     * The clicked view itself is ignored.
     */
    override fun invoke(view: View) {
        holder.onClickPaymentMethod(method)
    }
}
