/*
 * Transaction status reply read by Gson; each field is nullable, so an explicit JSON null replaces
 * these defaults.
 */
package ua.drabetor.app.model.payment

import com.google.gson.annotations.SerializedName

class WFPTransactionStatusResponse {
    @SerializedName("transaction_status")
    var transactionStatus: String? = ""
    @SerializedName("reason_code")
    var reasonCode: Int? = 0
    var reason: String? = ""

}
