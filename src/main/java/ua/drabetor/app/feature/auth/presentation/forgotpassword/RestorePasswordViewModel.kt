/*
 * Sends a password-restore email and paces resends with a one-minute countdown. Initialisation
 * stores the email and sends it at once, and a repeat click resends to the stored email. Only a
 * successful send emits success and restarts the timer.
 */
package ua.drabetor.app.feature.auth.presentation.forgotpassword

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ua.drabetor.app.common.BaseViewModel
import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.feature.auth.domain.usecase.RestorePasswordUseCase
import ua.drabetor.app.feature.auth.presentation.TimeHandler

class RestorePasswordViewModel(
    private val restorePasswordUseCase: RestorePasswordUseCase,
) : BaseViewModel<RestorePasswordEvent, RestorePasswordEffect>() {

    private val _email = MutableStateFlow("")

    /**
     * Ticks every 1 000 ms over 60 000 ms, and onFinish reports zero so that resend becomes
     * enabled.
     */
    private val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            updateTimer(millisUntilFinished)
        }

        override fun onFinish() {
            updateTimer(0)
        }
    }

    override fun handleEvent(event: RestorePasswordEvent) {
        when (event) {
            is RestorePasswordEvent.OnInitialization -> handleInitialization(event.email)
            RestorePasswordEvent.OnRepeatClick -> sendEmail(_email.value)
        }
    }

    private fun handleInitialization(email: String) {
        // Storing the email before sending lets later repeat clicks reuse it.
        viewModelScope.launch {
            _email.emit(email)
            sendEmail(email)
        }
    }

    private fun sendEmail(email: String) {
        viewModelScope.launch {
            // Failures emit a parsed error and leave the timer untouched.
            restorePasswordUseCase.invoke(email).fold(
                onSuccess = {
                    setEffect { RestorePasswordEffect.OnSuccessEmailSend(email) }
                    timer.start()
                },
                onFailure = {
                    setEffect { RestorePasswordEffect.ShowError((ErrorReason.parce(it))) }
                }
            )
        }
    }

    /**
     * For example, 45 000 ms left disables resend, and only 0 enables it.
     */
    private fun updateTimer(timeLeft: Long) {
        setEffect { RestorePasswordEffect.UpdateSendEmailTimer(TimeHandler.convertMillisToString(timeLeft)) }
        setEffect { RestorePasswordEffect.SendEmailEnable(timeLeft == 0L) }
    }
}
