/*
 * Purchase credentials read by Gson; liqpay_url fills liqPay, and transactionId is a String rather
 * than a Long.
 */
package ua.drabetor.app.model.payment

import com.google.gson.annotations.SerializedName

data class PurchaseCredentials(
    @SerializedName("liqpay_url")
    val liqPay: String = "",
    val data: String = "",
    val signature: String = "",
    @SerializedName("transaction_id")
    val transactionId: String = ""
)
