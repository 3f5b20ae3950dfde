/*
 * Gson model for refund settings: the selectable reasons and refund methods, both empty by
 * default.
 */
package ua.drabetor.app.model.refund

import com.google.gson.annotations.SerializedName

data class RefundConfig(
        @SerializedName("reasons") var reasons: List<RefundReason> = listOf(),
        @SerializedName("refund_methods") var refundMethods: List<RefundMethod> = listOf()
)
