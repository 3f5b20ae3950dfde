package ua.drabetor.app.feature.checkout.data.model

import com.google.gson.annotations.SerializedName

import ua.drabetor.app.feature.checkout.domain.model.PaymentMethodType

/**
 * The type property holds the same text as the constant's SerializedName, so the wire name is also
 * available as a plain string at runtime.
 */
enum class PaymentMethodTypeDTO(val type: String) {
    @SerializedName("GooglePayPaymentMethod")
    GPAY("GooglePayPaymentMethod"),
    @SerializedName("LiqpayPaymentMethod")
    LIQPAY("LiqpayPaymentMethod"),
    @SerializedName("MonopayPaymentMethod")
    MONOPAY("MonopayPaymentMethod"),
    @SerializedName("PrivatPartPaymentMethod")
    PRIVATE_PARTS("PrivatPartPaymentMethod"),
    @SerializedName("MonoPartPaymentMethod")
    MONO_PARTS("MonoPartPaymentMethod"),
    @SerializedName("TerminalPaymentMethod")
    TERMINAL("TerminalPaymentMethod"),
    @SerializedName("PurchaseFromRealBalancePaymentMethod")
    BALANCE("PurchaseFromRealBalancePaymentMethod"),
    @SerializedName("UkrainianBankPaymentMethod")
    BANK("UkrainianBankPaymentMethod"),
    @SerializedName("")
    UNKNOWN("");

    companion object {
        /**
         * This when has no else branch, so adding a PaymentMethodType constant without a matching
         * branch here stops the code from compiling.
         */
        fun fromDomain(type: PaymentMethodType) = when (type) {
            PaymentMethodType.GPAY -> GPAY
            PaymentMethodType.LIQPAY -> LIQPAY
            PaymentMethodType.MONOPAY -> MONOPAY
            PaymentMethodType.PRIVATE_PARTS -> PRIVATE_PARTS
            PaymentMethodType.MONO_PARTS -> MONO_PARTS
            PaymentMethodType.TERMINAL -> TERMINAL
            PaymentMethodType.BALANCE -> BALANCE
            PaymentMethodType.BANK -> BANK
            PaymentMethodType.UNKNOWN -> UNKNOWN
        }
    }
}
