/*
 * Maps each known JSON-side payment method kind one to one onto its domain counterpart, and
 * anything else falls back to UNKNOWN.
 */
package ua.drabetor.app.feature.checkout.data.model

import ua.drabetor.app.feature.checkout.domain.model.PaymentMethodType

private const val METHOD_TYPE_GPAY = "GooglePayPaymentMethod"
private const val METHOD_TYPE_BALANCE = "PurchaseFromRealBalancePaymentMethod"
private const val METHOD_TYPE_BANK = "UkrainianBankPaymentMethod"
private const val METHOD_TYPE_TERMINAL = "TerminalPaymentMethod"
private const val METHOD_TYPE_MONO_PARTS = "MonoPartPaymentMethod"
private const val METHOD_TYPE_PRIVATE_PARTS = "PrivatPartPaymentMethod"
private const val METHOD_TYPE_MONOPAY = "MonopayPaymentMethod"
private const val METHOD_TYPE_LIQPAY = "LiqpayPaymentMethod"

/**
 * The else branch covers both UNKNOWN and a null receiver. Gson leaves the receiver null when the
 * JSON value matches no constant, so an unrecognised kind becomes PaymentMethodType.UNKNOWN
 * instead of failing. Unlike fromDomain, this when is not exhaustive by constants, so a new DTO
 * constant without its own branch silently maps to UNKNOWN.
 */
fun PaymentMethodTypeDTO?.toDomain() = when (this) {
    PaymentMethodTypeDTO.LIQPAY -> PaymentMethodType.LIQPAY
    PaymentMethodTypeDTO.MONOPAY -> PaymentMethodType.MONOPAY
    PaymentMethodTypeDTO.MONO_PARTS -> PaymentMethodType.MONO_PARTS
    PaymentMethodTypeDTO.PRIVATE_PARTS -> PaymentMethodType.PRIVATE_PARTS
    PaymentMethodTypeDTO.TERMINAL -> PaymentMethodType.TERMINAL
    PaymentMethodTypeDTO.BANK -> PaymentMethodType.BANK
    PaymentMethodTypeDTO.BALANCE -> PaymentMethodType.BALANCE
    PaymentMethodTypeDTO.GPAY -> PaymentMethodType.GPAY
    else -> PaymentMethodType.UNKNOWN
}
