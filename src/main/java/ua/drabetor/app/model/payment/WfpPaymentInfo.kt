/*
 * Result of a card payment attempt read by Gson and nested as rememberCard in
 * OneStepPurchaseResponse. success, errorCode and error report the outcome, while tempUrl and the
 * d3 fields sit alongside the needs3dsConfirmation flag.
 */
package ua.drabetor.app.model.payment

import com.google.gson.annotations.SerializedName

class WfpPaymentInfo {
    @SerializedName("payment_transaction_id")
    var paymentTransactionId: Long = 0
    @SerializedName("needs_3ds_confirmation")
    var needs3dsConfirmation: Boolean = false
    var success: Boolean = false

    @SerializedName("error_code")
    var errorCode: Int = 0
    @SerializedName("temp_url")
    var tempUrl: String = ""
    var error: String = ""

    @SerializedName("d3_acs_url")
    var d3AcsUrl: String = ""
    @SerializedName("d3_md")
    var d3Md: String = ""
    @SerializedName("d3_pareq")
    var d3Pareq: String = ""
}
