/*
 * Only OnInitialization and OnInputCode carry data; the other cases are bare Kotlin objects, so
 * each is a single shared instance.
 */
package ua.drabetor.app.feature.auth.presentation.addphone.confirmation

/**
 * User and lifecycle inputs of the add-phone confirmation screen.
 */
sealed class AddPhoneConfirmationEvent {
    /**
     * Carries the phone the confirmation code was sent to (navigation argument "phone").
     */
    data class OnInitialization(val phone: String) : AddPhoneConfirmationEvent()
    object OnSendCodeClick : AddPhoneConfirmationEvent()
    /**
     * Holds the code text as typed.
     */
    data class OnInputCode(val code: String) : AddPhoneConfirmationEvent()
    object OnChangeNumber : AddPhoneConfirmationEvent()
    object OnSendSms : AddPhoneConfirmationEvent()
}
