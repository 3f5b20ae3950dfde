/*
 * A data class, so equality, copy and toString come from its four fields; every field has a
 * default, so a no-argument Transaction has id 0 and null strings.
 */
package ua.drabetor.app.data.model

/**
 * A payment transaction of the legacy purchase flow: its payment method, the tender it was paid
 * with and the provider's payment page.
 */
data class Transaction(
    val id: Long = 0,
    val method: String? = null,
    val idTender: String? = null,
    val payUrl: String? = null
) {
    companion object {
        /**
         * The method / tender of a payment through an invitation top-up (the payment page ends in
         * "invitation/<category sid>").
         */
        const val INVERSE_MID = "inverse_mid"
    }
}
