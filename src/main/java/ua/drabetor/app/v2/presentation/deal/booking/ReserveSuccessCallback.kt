/*
 * Posts true to the booking result once the reservation completes.
 */
package ua.drabetor.app.v2.presentation.deal.booking

class ReserveSuccessCallback(private val viewModel: ReservationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel._bookingSuccess.postValue(true)
    }
}
