/*
 * Gson model of a payment reply that says whether 3DS confirmation is needed, along with a
 * transaction id and related string fields. The class has a no-argument constructor, so keys
 * missing from the JSON keep the declared defaults.
 */
package ua.drabetor.app.feature.checkout.data.model

import com.google.gson.annotations.SerializedName

class WfpPaymentInfo {
    @SerializedName("needs_3ds_confirmation")
    var needs3dsConfirmation: Boolean = false
    @SerializedName("payment_transaction_id")
    var paymentTransactionId: Long = 0
    @SerializedName("d3_acs_url")
    var d3AcsUrl: String = ""
    @SerializedName("d3_md")
    var d3Md: String = ""
    @SerializedName("d3_pareq")
    var d3Pareq: String = ""
    @SerializedName("temp_url")
    var tempUrl: String = ""
}
