/*
 * Holds booking form input for one deal. Phone and comment are non-null, while the name, email,
 * dates and children's ages may be null.
 */
package ua.drabetor.app.v2.presentation.deal.booking

data class ReservationModel(
    val dealId: Long,
    val fullName: String?,
    val phone: String,
    val email: String?,
    val roomsCount: Int,
    val adultsCount: Int,
    val childrenCount: Int,
    val childrenAges: List<Int>?,
    val startDate: String?,
    val endDate: String?,
    val comment: String,
)
