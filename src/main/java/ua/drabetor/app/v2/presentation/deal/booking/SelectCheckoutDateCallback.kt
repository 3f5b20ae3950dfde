/*
 * Posts a picked checkout date only when a checkin date is set and lies strictly before it;
 * otherwise the pick is dropped silently.
 */
package ua.drabetor.app.v2.presentation.deal.booking

internal class SelectCheckoutDateCallback(
    private val fragment: ReservationFragment
) : (Long) -> Unit {

    override fun invoke(date: Long) {
        val viewModel = fragment.viewModel
        if (viewModel.checkinDate.value != null && viewModel.checkinDate.value!! < date) {
            viewModel._checkoutDate.postValue(date)
        }
    }
}
