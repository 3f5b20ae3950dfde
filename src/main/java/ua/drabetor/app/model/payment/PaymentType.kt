/*
 * Maps server payment-method identifiers to enum constants in two separate ways. Gson uses the
 * SerializedName annotations while parsing JSON, and getInstance compares against the paymentType
 * string each constant holds.
 */
package ua.drabetor.app.model.payment

import com.google.gson.annotations.SerializedName

enum class PaymentType(val paymentType: String) {
    @SerializedName("ApplePayPaymentMethod")
    ApplePay("ApplePayPaymentMethod"),
    @SerializedName("WayforpayPaymentMethod")
    WayForPay("WayforpayPaymentMethod"), //WayForPay
    @SerializedName("GooglePayPaymentMethod")
    GooglePay("GooglePayPaymentMethod"), //Google Pay
    @SerializedName("TerminalPaymentMethod")
    Terminal("TerminalPaymentMethod"), //Terminals
    @SerializedName("PurchaseFromBonusBalancePaymentMethod")
    Bonuses("PurchaseFromBonusBalancePaymentMethod"), //Bonuses
    @SerializedName("PurchaseFromRealBalancePaymentMethod")
    Balance("PurchaseFromRealBalancePaymentMethod"), //Balance
    @SerializedName("LiqpayPaymentMethod")
    Liqpay("LiqpayPaymentMethod"), //Liqpay
    @SerializedName("UkrainianBankPaymentMethod")
    UkrBank("UkrainianBankPaymentMethod"), //UkrBank
    @SerializedName("VisaCheckoutPaymentMethod")
    VisaCheckout("VisaCheckoutPaymentMethod"), //VisaCheckout
    @SerializedName("PrivatPartPaymentMethod")
    PrivatPaymentPart("PrivatPartPaymentMethod"), //PrivatBank part payment
    /**
     * This constant has no SerializedName, so Gson matches it only by its constant name UNKNOWN.
     */
    UNKNOWN("");

    companion object Helper {
        /**
         * Scans the constants in declaration order and returns the first whose paymentType equals
         * the argument exactly, case included; if none matches, it returns ApplePay, so "Foo"
         * yields ApplePay.
         */
        fun getInstance(paymentType: String): PaymentType {
            PaymentType.values().forEach {
                if (it.paymentType == paymentType) return it
            }
            return ApplePay
        }
    }
}
