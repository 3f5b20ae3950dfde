/*
 * Builds the JSON body of a reservation request for a deal, with guest contact data, room and
 * guest counts, children's ages and check-in and checkout dates. Instances come from a
 * ReservationModel through the companion factory, and Gson writes each property under its
 * snake_case key.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.v2.presentation.deal.booking.ReservationModel

/**
 * Only fullName, email, childrenAges and the two dates may be null; phone and comment must always
 * be present.
 */
data class ReservationDateBody(
    @SerializedName("campaign_id")
    val campaignId: Long,
    @SerializedName("full_name")
    val fullName: String?,
    val phone: String,
    val email: String?,
    @SerializedName("room_counter_booking")
    val roomsCount: Int,
    @SerializedName("adults_counter_booking")
    val adultsCount: Int,
    @SerializedName("children_counter_booking")
    val childrenCount: Int,
    @SerializedName("children_age")
    val childrenAges: List<Int>?,
    @SerializedName("checkin_date")
    val startDate: String?,
    @SerializedName("checkout_date")
    val endDate: String?,
    @SerializedName("additional_message")
    val comment: String
) {
    companion object {
        /**
         * Copies each ReservationModel field one-to-one; the model's dealId becomes campaignId,
         * which is sent as campaign_id.
         */
        fun from(reservation: ReservationModel): ReservationDateBody {
            return ReservationDateBody(
                campaignId = reservation.dealId,
                fullName = reservation.fullName,
                phone = reservation.phone,
                email = reservation.email,
                roomsCount = reservation.roomsCount,
                adultsCount = reservation.adultsCount,
                childrenCount = reservation.childrenCount,
                childrenAges = reservation.childrenAges,
                startDate = reservation.startDate,
                endDate = reservation.endDate,
                comment = reservation.comment
            )
        }
    }
}
