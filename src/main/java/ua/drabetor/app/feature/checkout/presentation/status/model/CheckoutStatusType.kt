/*
 * Models checkout outcomes as a sealed hierarchy; only Success carries data, the order id.
 */
package ua.drabetor.app.feature.checkout.presentation.status.model

sealed class CheckoutStatusType {
    data class Success(val orderId: Long) : CheckoutStatusType()
    object SuccessWithoutEmail : CheckoutStatusType()
    object SuccessWithoutPhone : CheckoutStatusType()
    object Error : CheckoutStatusType()
    object Process : CheckoutStatusType()
}
