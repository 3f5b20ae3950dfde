/*
 * Drives a phone-login confirmation screen. It takes the result of a phone check, shows how the
 * number is being confirmed, and then either polls a call-based confirmation or lets the user
 * enter a code. UI events enter through handleEvent and go to handlers that update state flows and
 * emit one-off effects with setEffect. The stored phone, code and screen type are read later by
 * the send-code, SMS and timer logic. A one-minute CountDownTimer controls when another SMS can be
 * requested.
 */
package ua.drabetor.app.feature.auth.presentation.phoneconfirmation

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ua.drabetor.app.common.BaseViewModel
import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmation
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationStatus
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationStatusType
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationType
import ua.drabetor.app.feature.auth.domain.usecase.CheckPhoneConfirmationUseCase
import ua.drabetor.app.feature.auth.domain.usecase.CheckPhoneNumberUseCase
import ua.drabetor.app.feature.auth.domain.usecase.SendCodeUseCase
import ua.drabetor.app.feature.auth.presentation.TimeHandler
import ua.drabetor.app.feature.auth.presentation.Validator
import ua.drabetor.app.feature.profile.domain.model.Profile
import ua.drabetor.app.utils.AnalyticsTrackers

class PhoneConfirmationViewModel(
    private val checkPhoneNumberUseCase: CheckPhoneNumberUseCase,
    private val checkPhoneConfirmationUseCase: CheckPhoneConfirmationUseCase,
    private val sendCodeUseCase: SendCodeUseCase,
    private val analyticsTrackers: AnalyticsTrackers,
) : BaseViewModel<PhoneConfirmationEvent, PhoneConfirmationEffect>() {

    /**
     * Holds the phone and confirmation type the screen shows. updateTimer reads its type, so it
     * has to be set before the timer starts ticking.
     */
    private val _confirmationScreenType =
        MutableStateFlow(PhoneConfirmationScreenType())
    val confirmationScreenType: StateFlow<PhoneConfirmationScreenType> = _confirmationScreenType.asStateFlow()

    /**
     * Holds the latest phone and code. They start empty, are filled by initialization and input,
     * and are read by value when a code is sent or an SMS is requested.
     */
    private val _phone = MutableStateFlow("")
    private val _code = MutableStateFlow("")

    // Keeps polling the call status through handleCallState while it is still waiting
    private suspend fun checkPhoneConfirmationByCall(callId: String) {
        // Returns at once because the check runs in a new coroutine. A WAITING result comes back
        // here through handleCallState with the same callId.
        viewModelScope.launch {
            checkPhoneConfirmationUseCase(callId).onSuccess {
                handleCallState(it, callId)
            }
        }
    }

    private fun handleAccepted(user: Profile) {
        // A blank email sends the user to add one first; otherwise the login is complete. Either
        // way, a login event with method Phone is reported.
        val event = if (user.email.isBlank()) PhoneConfirmationEffect.NavigateToAddEmail
        else PhoneConfirmationEffect.LoginSuccess
        setEffect { event }
        analyticsTrackers.reportEvent("login", Bundle().apply {
            putString(
                "method",
                "Phone"
            )
        })
    }

    private fun handleCallCanceled() {
        // Stops the countdown and shows the zero state, which also enables the SMS option.
        timer.cancel()
        updateTimer(0L)
    }

    private suspend fun handleCallState(
        response: PhoneConfirmationStatus,
        callId: String? = null
    ) {
        when (response.status) {
            // Polling continues only when a callId is given. handleSendCode passes none, so a
            // WAITING result from it is ignored.
            PhoneConfirmationStatusType.WAITING -> callId?.let {
                checkPhoneConfirmationByCall(
                    it
                )
            }

            PhoneConfirmationStatusType.AUTHORIZED -> handleAccepted(response.user)

            PhoneConfirmationStatusType.DECLINED -> handleCallCanceled()

            else -> {}
        }
    }

    private fun handleCheckPhoneResult(phoneConfirmation: PhoneConfirmation) {
        viewModelScope.launch {
            // Phone and screen type are emitted before polling and the timer start, so those steps
            // see this number and type.
            _phone.emit(phoneConfirmation.phone)
            _confirmationScreenType.emit(
                PhoneConfirmationScreenType(
                    phoneConfirmation.phone,
                    phoneConfirmation.confirmType
                )
            )
            checkPhoneConfirmationByCall(phoneConfirmation.callId)
            timer.start()
        }
    }

    private fun handleInputCode(code: String) {
        viewModelScope.launch {
            _code.emit(code)
            // Validation runs on every input change and only reports its result. The code is
            // stored even when it is invalid.
            setEffect { PhoneConfirmationEffect.CodeValidation(Validator.validateCode(code)) }
        }
    }

    private fun handleSendCode() {
        viewModelScope.launch {
            val phone = _phone.value
            val code = _code.value
            sendCodeUseCase(phone, code).onSuccess {
                // Shows the timer at zero and enables SMS before the returned status is handled.
                updateTimer(0L)
                handleCallState(it)
            }.onFailure {
                // A failure becomes an error reason for the UI, and nothing is retried.
                setEffect { PhoneConfirmationEffect.ShowError(ErrorReason.parce(it)) }
            }
        }
    }

    private fun handleSendSms() {
        // Clears the code field at once, before the request completes. If the request fails,
        // nothing else changes.
        setEffect { PhoneConfirmationEffect.ClearCode }
        viewModelScope.launch {
            checkPhoneNumberUseCase.invoke(_phone.value, PhoneConfirmationType.SMS)
                .onSuccess {
                    // The timer restarts and the screen switches to SMS only after the request
                    // succeeds.
                    timer.start()
                    _confirmationScreenType.emit(
                        PhoneConfirmationScreenType(
                            _phone.value,
                            PhoneConfirmationType.SMS
                        )
                    )
                }
        }
    }

    // One-minute countdown, ticking every second, before another SMS can be requested
    private val timer = object : CountDownTimer(60000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            updateTimer(millisUntilFinished)
        }

        override fun onFinish() {
            updateTimer(0)
        }
    }

    private fun updateTimer(millisUntilFinished: Long) {
        // For example, with 45000 ms left, this emits the formatted time with the SMS flag and
        // then SendSmsEnable(false). Only exactly 0 enables sending, which comes from onFinish, a
        // declined call or a sent code.
        val isSmsType = _confirmationScreenType.value.type == PhoneConfirmationType.SMS
        setEffect {
            PhoneConfirmationEffect.UpdateSmsTimer(
                TimeHandler.convertMillisToString(millisUntilFinished),
                isSmsType
            )
        }
        setEffect { PhoneConfirmationEffect.SendSmsEnable(millisUntilFinished == 0L) }
    }

    /**
     * Routes each UI event to its handler. OnChangeNumber only emits ChangeNumber for the UI to
     * act on.
     */
    override fun handleEvent(event: PhoneConfirmationEvent) {
        when (event) {
            is PhoneConfirmationEvent.OnInitialization -> handleCheckPhoneResult(event.phoneConfirmation)
            is PhoneConfirmationEvent.OnInputCode -> handleInputCode(event.code)
            PhoneConfirmationEvent.OnChangeNumber -> {
                setEffect {
                    PhoneConfirmationEffect.ChangeNumber
                }
            }
            PhoneConfirmationEvent.OnSendCodeClick -> handleSendCode()
            PhoneConfirmationEvent.OnSendSms -> handleSendSms()
        }
    }
}
