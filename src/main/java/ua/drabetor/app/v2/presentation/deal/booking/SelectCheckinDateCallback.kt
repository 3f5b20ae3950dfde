package ua.drabetor.app.v2.presentation.deal.booking

internal class SelectCheckinDateCallback(
    private val fragment: ReservationFragment
) : (Long) -> Unit {

    override fun invoke(date: Long) {
        val viewModel = fragment.viewModel

        // The date is posted, so a read of checkinDate right after this may still give the old
        // value.
        viewModel._checkinDate.postValue(date)

        // A checkout earlier than the new checkin is cleared; one on the same day is kept.
        if (viewModel.checkoutDate.value != null && date > viewModel.checkoutDate.value!!) {
            viewModel._checkoutDate.postValue(null)
        }
    }
}
