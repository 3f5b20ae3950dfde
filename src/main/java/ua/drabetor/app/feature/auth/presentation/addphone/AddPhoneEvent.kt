/*
 * User actions the screen forwards to AddPhoneViewModel.handleEvent: each typed phone value and
 * the approve tap.
 */
package ua.drabetor.app.feature.auth.presentation.addphone

sealed class AddPhoneEvent {

    data class OnPhoneInputValue(val value: String) : AddPhoneEvent()
    object OnApproveClick : AddPhoneEvent()
}
