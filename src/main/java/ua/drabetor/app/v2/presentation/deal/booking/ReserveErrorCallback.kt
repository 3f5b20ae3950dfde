/*
 * On a failed reservation, posts false to the view model's booking result, ignoring the error
 * details.
 */
package ua.drabetor.app.v2.presentation.deal.booking

import ua.drabetor.app.v2.presentation.base.ErrorMsg

class ReserveErrorCallback(private val viewModel: ReservationViewModel) : (ErrorMsg) -> Unit {
    override fun invoke(error: ErrorMsg) {
        viewModel._bookingSuccess.postValue(false)
    }
}
