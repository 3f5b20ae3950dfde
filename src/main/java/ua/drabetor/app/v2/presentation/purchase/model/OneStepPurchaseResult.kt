package ua.drabetor.app.v2.presentation.purchase.model

/**
 * The order and transaction created by one purchase request of the legacy purchase flow: what to
 * pay, and the provider data for its payment page (LiqPay data/signature, PrivatBank parts page).
 */
data class OneStepPurchaseResult(
    val id: Long = 0,
    val orderId: Long = 0,
    val totalPrice: Float = 0f,
    val transactionId: Long = 0,
    val html: String = "",
    val liqpayData: String = "",
    val liqpaySignature: String = "",
    val privatPartTokenUrl: String = ""
)
