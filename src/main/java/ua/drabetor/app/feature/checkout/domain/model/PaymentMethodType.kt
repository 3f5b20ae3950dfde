/*
 * Lists the kinds of payment method a PaymentMethod or PaymentDealInfo can carry.
 */
package ua.drabetor.app.feature.checkout.domain.model

enum class PaymentMethodType {
    GPAY,
    LIQPAY,
    MONOPAY,
    PRIVATE_PARTS,
    MONO_PARTS,
    TERMINAL,
    BALANCE,
    BANK,
    UNKNOWN
}
