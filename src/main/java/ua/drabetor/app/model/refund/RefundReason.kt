/*
 * Gson model that pairs a display title with a reason string; toString returns the title, so list
 * widgets show it.
 */
package ua.drabetor.app.model.refund

import com.google.gson.annotations.SerializedName

data class RefundReason(
        @SerializedName("title") var title: String = "",
        @SerializedName("reason") var reason: String = ""
) {
    override fun toString(): String = title
}
