/*
 * Describes a deal as embedded in an ordered coupon, mapped from JSON by Gson, with snake_case
 * keys renamed to camelCase properties. barcodeInt turns the coupon_template string into a numeric
 * barcode format code.
 */
package ua.drabetor.app.model.order

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.model.deal.DealPicture

/**
 * barcodeInt has no backing field, so it is recomputed from barcodeTemplate on every read and
 * follows any later change to it. Any template value that does not match is mapped to 0.
 */
data class OrderedDeal(
        var id: Long = 0,
        @SerializedName("friendly_id") var friendlyId: String = "",
        var categories: List<Long> = listOf(),
        var title: String = "",
        @SerializedName("parent_id") var parentId: Long = 0,
        @SerializedName("is_finished") var isFinished: Boolean = false,
        var address: String = "",
        @SerializedName("discount_percentage") var discountPercentage: Int = 0,
        var terms: String = "0",
        @SerializedName("full_price") var fullPrice: Float = 0f,
        @SerializedName("coupon_price") var couponPrice: Float = 0f,
        var picture: DealPicture? = null,
        @SerializedName("coupon_template") var barcodeTemplate: String = ""
) {
    // Barcode format code for the coupon template: 32 for EAN-13, 1 for Code 128, 0 for none
    val barcodeInt: Int
        get() = when (barcodeTemplate) {
            "barcode_ean_13" -> 32
            "barcode_code_128" -> 1
            else -> 0
        }
}
