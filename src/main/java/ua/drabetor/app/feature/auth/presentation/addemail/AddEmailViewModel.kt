/*
 * Turns add-email screen events into effects. Typed text is stored and checked, and approval sends
 * the stored text to the use case. Approval shows loading, then reports either success or an
 * error, and hides loading again.
 */
package ua.drabetor.app.feature.auth.presentation.addemail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ua.drabetor.app.common.BaseViewModel
import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.feature.auth.presentation.Validator
import ua.drabetor.app.feature.profile.domain.usecase.AddProfileEmailUseCase

class AddEmailViewModel(private val addProfileEmailUseCase: AddProfileEmailUseCase): BaseViewModel<AddEmailEvent, AddEmailEffect>() {
    /**
     * Holds the last typed address, which approval reads; it stays empty until the first input
     * event.
     */
    private val _email: MutableStateFlow<String> = MutableStateFlow("")

    private fun handleAcceptClick() {
        viewModelScope.launch {
            setEffect {
                AddEmailEffect.ShowLoading(true)
            }
            addProfileEmailUseCase.invoke(_email.value)
                .onSuccess {
                    setEffect {
                        AddEmailEffect.EmailChangeSuccess
                    }
                }
                .onFailure {
                    setEffect {
                        AddEmailEffect.ShowError(ErrorReason.parce(it))
                    }
                }
            // This runs after the success and failure branches alike, so loading is hidden
            // whichever way the request ends.
            setEffect {
                AddEmailEffect.ShowLoading(false)
            }
        }
    }

    private fun handleInputEmail(email: String) {
        viewModelScope.launch {
            // The text is stored even when it fails validation, and approval does not check the
            // validation result before sending it.
            _email.emit(email)
            setEffect {
                AddEmailEffect.OnEmailValidated(Validator.validateEmail(email))
            }
        }
    }
    override fun handleEvent(event: AddEmailEvent) {
        when(event) {
            is AddEmailEvent.OnApproveClick -> {
                handleAcceptClick()
            }
            is AddEmailEvent.OnEmailInputValue -> {
                handleInputEmail(event.value)
            }
        }
    }
}
