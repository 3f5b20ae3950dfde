/*
 * Describes one payment option; type is nullable because Gson yields null for a string matching no
 * PaymentType constant.
 */
package ua.drabetor.app.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    var id: Long = 0,
    var type: PaymentType?,
    var sid: String = "",
    var title: String = "",
    var path: String = "",
    @SerializedName("privat_part_months")
    var partMonths: List<Int>? = null,
)
