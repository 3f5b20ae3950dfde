/*
 * Callback that reads the newly chosen parts count as text and has the holder recompute the split.
 * It ignores the index, the old value and the previous position.
 */
package ua.drabetor.app.v2.presentation.purchase

import ua.drabetor.app.model.payment.PaymentMethod

class PartPaymentUpdate(
    private val holder: PartPaymentHolder,
    private val method: PaymentMethod,
    private val dealPrice: Float,
    private val isEnable: Boolean
) : (Int, String?, Int, String) -> Unit {

    override fun invoke(idx: Int, old: String?, prev: Int, current: String) {
        holder.calculateParts(
            method,
            dealPrice,
            current.toIntOrNull(),
            isEnable
        )
    }
}
