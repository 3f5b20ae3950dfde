/*
 * Sealed set of checkout failures; WaitingTimeout is one shared instance with no message.
 */
package ua.drabetor.app.feature.checkout.domain

sealed class CheckoutThrowable(message: String?) : Throwable(message) {
    class Fail(text: String?) : CheckoutThrowable(text)
    object WaitingTimeout : CheckoutThrowable(null)
    class Unknown(text: String?) : CheckoutThrowable(text)
}
