/*
 * Drives the screen that confirms a new phone number with an SMS code. handleEvent routes each
 * screen event to a handler that stores the phone or code, starts the 60-second resend timer or
 * calls a use case. Results go back to the screen only as effects, including timer text each
 * second and whether resending is allowed. OnInitialization must come before OnSendSms, because
 * resending reads the phone stored by initialization.
 */
package ua.drabetor.app.feature.auth.presentation.addphone.confirmation

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ua.drabetor.app.common.BaseViewModel
import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.feature.auth.presentation.TimeHandler
import ua.drabetor.app.feature.auth.presentation.Validator
import ua.drabetor.app.feature.profile.domain.usecase.GetCodeForChangePhoneNumberUseCase
import ua.drabetor.app.feature.profile.domain.usecase.SendCodeForChangePhoneNumberUseCase

internal class AddPhoneConfirmationViewModel(
    private val getCodeForChangePhoneNumberUseCase: GetCodeForChangePhoneNumberUseCase,
    private val sendCodeForChangePhoneNumberUseCase: SendCodeForChangePhoneNumberUseCase

) : BaseViewModel<AddPhoneConfirmationEvent, AddPhoneConfirmationEffect>() {

    private val _phone = MutableStateFlow("")
    private val _code = MutableStateFlow("")

    /**
     * Counts down 60 seconds, ticking once a second; onFinish reports 0 so the last state shown is
     * zero time left with resend enabled.
     */
    private val timer = object : CountDownTimer(60_000L, 1_000L) {
        override fun onFinish() {
            updateTimer(0L)
        }

        override fun onTick(millisUntilFinished: Long) {
            updateTimer(millisUntilFinished)
        }
    }

    private fun handleCheckPhoneResult(phone: String) {
        timer.start()
        setEffect { AddPhoneConfirmationEffect.PhoneNumber(phone) }
        viewModelScope.launch {
            _phone.emit(phone)
        }
    }

    private fun handleInputCode(code: String) {
        viewModelScope.launch {
            // The code is stored before validation so that a later send uses the latest input.
            _code.emit(code)
            setEffect {
                AddPhoneConfirmationEffect.CodeValid(Validator.validateCode(code))
            }
        }
    }

    private fun handleSendCode() {
        viewModelScope.launch {
                // Sends the last code stored by handleInputCode; success maps to LoginSuccess and
                // any failure to a ShowError built by ErrorReason.
                sendCodeForChangePhoneNumberUseCase(_code.value)
                    .onSuccess { setEffect { AddPhoneConfirmationEffect.LoginSuccess } }
                    .onFailure { error ->
                        setEffect { AddPhoneConfirmationEffect.ShowError(ErrorReason.parce(error)) }
                    }
            }
    }

    private fun handleSendSms() {
        timer.start()
        setEffect { AddPhoneConfirmationEffect.ClearCode }
        viewModelScope.launch {
            // Only failure produces an effect; on success the restarted timer already tells the
            // screen that resend is locked.
            getCodeForChangePhoneNumberUseCase(_phone.value).onFailure { error ->
                setEffect { AddPhoneConfirmationEffect.ShowError(ErrorReason.parce(error)) }
            }
        }
    }

    private fun updateTimer(millisUntilFinished: Long) {
        setEffect {
            AddPhoneConfirmationEffect.UpdateSmsTimer(TimeHandler.convertMillisToString(millisUntilFinished))
        }
        setEffect {
            // Resend is enabled only at exactly zero, e.g. a tick at 42000 ms disables it and
            // onFinish's 0 enables it.
            AddPhoneConfirmationEffect.SendSmsEnable(millisUntilFinished == 0L)
        }
    }

    override fun handleEvent(event: AddPhoneConfirmationEvent) {
        when (event) {
            is AddPhoneConfirmationEvent.OnInitialization -> handleCheckPhoneResult(event.phone)
            is AddPhoneConfirmationEvent.OnInputCode -> handleInputCode(event.code)
            // Only forwards navigation to the screen; no stored state changes.
            AddPhoneConfirmationEvent.OnChangeNumber -> setEffect { AddPhoneConfirmationEffect.ChangeNumber }
            AddPhoneConfirmationEvent.OnSendCodeClick -> handleSendCode()
            AddPhoneConfirmationEvent.OnSendSms -> handleSendSms()
        }
    }
}
