/*
 * Gson model of a transaction status reply: the status text, a reason and a numeric reason code,
 * all nullable.
 */
package ua.drabetor.app.feature.checkout.data.model

import com.google.gson.annotations.SerializedName

class TransactionStatusDTO(
    @SerializedName("transaction_status") var transactionStatus: String?,
    var reason: String?,
    @SerializedName("reason_code") var reasonCode: Int?,
)
