/*
 * Inputs the phone confirmation screen sends up: setup with a PhoneConfirmation, each code entry
 * and the button presses, as one sealed hierarchy handlers can match fully.
 */
package ua.drabetor.app.feature.auth.presentation.phoneconfirmation

import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmation

sealed class PhoneConfirmationEvent {
    data class OnInitialization(val phoneConfirmation: PhoneConfirmation) :
        PhoneConfirmationEvent()

    /**
     * Not a data class, so two events carrying the same code are still unequal.
     */
    class OnInputCode(val code: String) : PhoneConfirmationEvent()
    object OnSendCodeClick : PhoneConfirmationEvent()
    object OnChangeNumber : PhoneConfirmationEvent()
    object OnSendSms : PhoneConfirmationEvent()
}
