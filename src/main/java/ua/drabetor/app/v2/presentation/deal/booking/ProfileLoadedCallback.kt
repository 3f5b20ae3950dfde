/*
 * Copies a loaded user's full name, email and phone into the reservation view model; a null phone
 * becomes empty.
 */
package ua.drabetor.app.v2.presentation.deal.booking

import ua.drabetor.app.model.User

class ProfileLoadedCallback(private val viewModel: ReservationViewModel) : (User) -> Unit {
    override fun invoke(it: User) {
        viewModel._profileName.postValue(it.getFullName())
        viewModel._profileEmail.postValue(it.email)
        viewModel._profilePhone.postValue(it.phone ?: "")
    }
}
