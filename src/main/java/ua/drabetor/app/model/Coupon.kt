/*
 * Holds one coupon as Gson parses it from JSON, with SerializedName mapping the snake_case keys to
 * properties. It derives a display status from the used and finished flags rather than storing
 * one.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.model.order.OrderedDeal
import ua.drabetor.app.utils.CouponsStatus

data class Coupon(
    var id: Long = 0,
    @SerializedName("full_code") var fullCode: String = "",
    @SerializedName("user_id") var userId: Long = 0,
    @SerializedName("city_id") var cityId: Long,
    var used: Boolean,
    @SerializedName("coupon_active_time_frames") var activeTimeFrames: List<TimeFrame> = emptyList(),
    @SerializedName("created_at") var createdAt: String = "",
    var deal: OrderedDeal? = null,
    @SerializedName("scan_coupon_url") var scanCouponUrl: String = "",
    @SerializedName("paid_by_card") var paidByCard: Boolean = false,
    @SerializedName("max_refund_amount") var maxRefundAmount: Float = 0F,
    @SerializedName("state") var refundState: String = "",
    @SerializedName("order_is_paid_by_bonuses") var paidByBonuses: Boolean = false,
    @SerializedName("is_finished") var finished: Boolean = false,
    @SerializedName("pdf_path") val pdfPath: String = ""
) {
    /**
     * Computed from used and finished on every read, and the getter never reads the stored value.
     */
    var type: CouponsStatus = CouponsStatus.PAID
        get() = when {
            !used && !finished -> CouponsStatus.PAID
            // Used takes precedence over finished: used=true with finished=true gives ARCHIVE,
            // because this branch is checked before COMPLETED.
            used -> CouponsStatus.ARCHIVE
            !used && finished -> CouponsStatus.COMPLETED
            else -> CouponsStatus.UNPAID
        }
}
