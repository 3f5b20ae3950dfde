/*
 * Holds a single event: the result of an external payment, with success and isMono flags.
 */
package ua.drabetor.app.feature.checkout.presentation.status

sealed class CheckoutStatusViewEvent {

    data class OnExternalServiceResult(
        val isSuccess: Boolean,
        val isMono: Boolean
    ) : CheckoutStatusViewEvent()
}
