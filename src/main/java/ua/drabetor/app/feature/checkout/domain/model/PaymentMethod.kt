/*
 * Describes a payment method offered at checkout, with its type, path and allowed part months.
 */
package ua.drabetor.app.feature.checkout.domain.model

data class PaymentMethod(
        val id: Long,
        val type: PaymentMethodType,
        val path: String,
        val partMonths: List<Int>,
        val shouldAskPhone: Boolean
) {
    /**
     * True only when the id equals the fixed constant 181; the type and other fields play no part.
     */
    val isDefault get() = id == DEFAULT_PAYMENT_METHOD_ID

    companion object {
        private const val DEFAULT_PAYMENT_METHOD_ID = 181L
    }
}
