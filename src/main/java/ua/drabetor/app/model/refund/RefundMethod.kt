/*
 * Gson model of one refund method with its type, title and numeric value. Every field has a
 * default, so Kotlin generates a no-argument constructor and missing JSON keys stay empty or zero.
 */
package ua.drabetor.app.model.refund

import com.google.gson.annotations.SerializedName

data class RefundMethod(
        @SerializedName("method_type") var methodType: String = "",
        @SerializedName("title") var title: String = "",
        @SerializedName("value") var value: Int = 0
) {
    /**
     * Named integer codes 1 to 4 for the refund methods.
     */
    companion object {
        const val METHOD_POKUPON_AMOUNT = 1
        const val METHOD_BANK_CARD      = 2
        const val METHOD_UA_POST        = 3
        const val METHOD_IBAN           = 4
    }
}
