package ua.drabetor.app.v2.presentation.deal.booking

internal class SelectCheckinDateCallback(
    private val fragment: ReservationFragment
) : (Long) -> Unit {

    override fun invoke(date: Long) {
        val viewModel = fragment.viewModel

        // The date is posted, so a read of checkinDate right after this may still give the old
        // value.
        viewModel._checkinDate.postValue(date)

        // A checkout on or before the new checkin is cleared.
        if (viewModel.checkoutDate.value != null && date >= viewModel.checkoutDate.value!!) {
            viewModel._checkoutDate.postValue(null)
        }
    }
}
