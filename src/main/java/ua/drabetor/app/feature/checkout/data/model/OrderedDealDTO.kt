/*
 * Describes the deal attached to an ordered coupon, reading snake_case keys through SerializedName
 * and giving each field a Kotlin default. The barcodeInt getter reads barcodeTemplate on every
 * access and turns it into a numeric code.
 */
package ua.drabetor.app.feature.checkout.data.model

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.feature.deals.data.model.DealPictureDTO

/**
 * The terms field defaults to the string "0", but the domain mapper turns a null terms into an
 * empty string, so the two fallbacks differ.
 */
data class OrderedDealDTO(
    var id: Long = 0,
    @SerializedName("friendly_id")
    var friendlyId: String = "",
    var categories: List<Long> = emptyList(),
    var title: String = "",
    @SerializedName("parent_id")
    var parentId: Long = 0,
    @SerializedName("is_finished")
    var isFinished: Boolean = false,
    var address: String = "",
    @SerializedName("discount_percentage")
    var discountPercentage: Int = 0,
    var terms: String = "0",
    @SerializedName("full_price")
    var fullPrice: Float = 0f,
    @SerializedName("coupon_price")
    var couponPrice: Float = 0f,
    var picture: DealPictureDTO? = null,
    @SerializedName("coupon_template")
    var barcodeTemplate: String = ""
) {
    // Barcode format code for the coupon template (0 when unknown)
    val barcodeInt: Int
        get() = when (barcodeTemplate) {
            "barcode_ean_13" -> 32
            "barcode_code_128" -> 1
            else -> 0
        }
}
