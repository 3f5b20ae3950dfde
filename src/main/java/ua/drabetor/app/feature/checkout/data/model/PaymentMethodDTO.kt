/*
 * Gson model of one payment method; every field is nullable, and partMonths is read from either of
 * its two JSON keys.
 */
package ua.drabetor.app.feature.checkout.data.model

import com.google.gson.annotations.SerializedName

data class PaymentMethodDTO(
    val id: Long?,
    val type: PaymentMethodTypeDTO?,
    val path: String?,
    @SerializedName("privat_part_months", alternate = ["mono_part_months"]) val partMonths: List<Int>?,
    @SerializedName("ask_phone_for_mono") val shouldAskPhone: Boolean?,
)
