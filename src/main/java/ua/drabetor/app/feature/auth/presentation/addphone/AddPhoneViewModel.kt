/*
 * Keeps the latest typed phone and requests a change-phone code for it. Each input is stored and
 * then reported as valid or not. Approval normalizes the stored value and calls the use case in
 * viewModelScope. It then emits either navigation with the normalized phone or a parsed error.
 */
package ua.drabetor.app.feature.auth.presentation.addphone

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ua.drabetor.app.common.BaseViewModel
import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.feature.auth.presentation.PhoneNormalizer
import ua.drabetor.app.feature.auth.presentation.Validator
import ua.drabetor.app.feature.profile.domain.usecase.GetCodeForChangePhoneNumberUseCase

class AddPhoneViewModel(
    private val getCodeForChangePhoneNumberUseCase: GetCodeForChangePhoneNumberUseCase,
) : BaseViewModel<AddPhoneEvent, AddPhoneEffect>() {

    /**
     * Holds the raw, unnormalized input and starts empty, so an approval before any input
     * normalizes "".
     */
    private val _phone = MutableStateFlow("")

    override fun handleEvent(event: AddPhoneEvent) {
        when (event) {
            is AddPhoneEvent.OnPhoneInputValue -> handleInputPhone(event.value)
            AddPhoneEvent.OnApproveClick -> handleAcceptClick()
        }
    }

    private fun handleAcceptClick() {
        // Normalized once, so the same string goes to the use case and to navigation.
        val phone = PhoneNormalizer.normalize(_phone.value)
        viewModelScope.launch {
            val result = getCodeForChangePhoneNumberUseCase.invoke(phone)
            if (result.isSuccess) {
                setEffect { AddPhoneEffect.NavigateToAddPhoneConfirmation(phone) }
            }
            result.onFailure { setEffect { AddPhoneEffect.ShowError(ErrorReason.parce(it)) } }
        }
    }

    private fun handleInputPhone(value: String) {
        // Storing before validating means a later approval uses this exact value, even if it was
        // reported invalid.
        viewModelScope.launch {
            _phone.emit(value)
            setEffect { AddPhoneEffect.OnPhoneValidated(Validator.validatePhone(value)) }
        }
    }
}
