/*
 * Runs the phone confirmation screen. It shows either the SMS code form or the call form, forwards
 * clicks and typed code to PhoneConfirmationViewModel as events, and reacts to the effects it
 * emits. Loading and successful login are passed to the activity-scoped AuthViewModel, which is
 * shared with other auth screens. The view model's flows are collected only while the view is
 * resumed, and those collectors are started before the initialization event is sent.
 */
package ua.drabetor.app.feature.auth.presentation.phoneconfirmation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ua.drabetor.app.R
import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.common.hideKeyboardFrom
import ua.drabetor.app.common.showErrorMessage
import ua.drabetor.app.databinding.FragmentPhoneConfirmationBinding
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationType
import ua.drabetor.app.feature.auth.presentation.AuthEvent
import ua.drabetor.app.feature.auth.presentation.AuthViewModel

@AndroidEntryPoint
class PhoneConfirmationFragment :
    Hilt_PhoneConfirmationFragment<FragmentPhoneConfirmationBinding>() {

    /**
     * Scoped to this fragment, so it holds this screen's state and effects.
     */
    private val viewModel: PhoneConfirmationViewModel by viewModels()

    /**
     * Shared with the hosting activity, so progress and login success reach the activity-level
     * auth flow.
     */
    private val authViewModel: AuthViewModel by activityViewModels()

    /**
     * Carries checkPhoneResult, which is handed to the view model once the view is created.
     */
    private val args: PhoneConfirmationFragmentArgs by navArgs()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPhoneConfirmationBinding =
        FragmentPhoneConfirmationBinding.inflate(inflater, container, false)

    /**
     * The two layouts are exclusive groups, and each branch shows one group and hides the other.
     */
    private fun handleConfirmationType(screenType: PhoneConfirmationScreenType) {
        when (screenType.type) {
            PhoneConfirmationType.SMS -> showSmsScreen(screenType.phone)
            PhoneConfirmationType.PHONE -> showCallScreen(screenType.phone)
        }
    }

    /**
     * Runs each one-off effect from the view model against the current binding.
     */
    private fun handleEffect(effect: PhoneConfirmationEffect) {
        when (effect) {
            is PhoneConfirmationEffect.ShowError -> {
                handleError(effect.error)
            }

            is PhoneConfirmationEffect.ShowLoading -> {
                // CodeValidation also writes accept.isEnabled, so whichever of the two effects
                // arrives last decides the button state.
                binding.accept.isEnabled = !effect.show
                authViewModel.setEvent(AuthEvent.ShowProgress(effect.show))
            }

            PhoneConfirmationEffect.NavigateToAddEmail -> {
                findNavController().navigate(
                    PhoneConfirmationFragmentDirections.navigationToAddEmail()
                )
            }

            is PhoneConfirmationEffect.CodeValidation -> {
                binding.accept.isEnabled = effect.isValid
            }

            is PhoneConfirmationEffect.SendSmsEnable -> {
                // Only clickability changes here, so the button's enabled look stays as it is.
                binding.sendSms.isClickable = effect.isEnable
            }

            PhoneConfirmationEffect.ClearCode -> {
                // Clearing the text fires afterTextChanged, so the view model also receives
                // OnInputCode with an empty string.
                binding.inputCode.editText?.setText("")
            }

            PhoneConfirmationEffect.ChangeNumber -> {
                // Returns to the previous screen so the user can enter another number.
                findNavController().navigateUp()
            }

            PhoneConfirmationEffect.LoginSuccess -> {
                authViewModel.setEvent(AuthEvent.SuccessAuth)
            }

            is PhoneConfirmationEffect.UpdateSmsTimer -> {
                // The effect's smsType flag picks the repeat or first-send title.
                updateTimer(effect.timeTitle, effect.smsType)
            }
        }
    }

    /**
     * Only a blocked user and a wrong code produce a message; every other reason is ignored here.
     */
    private fun handleError(reason: ErrorReason) {
        when (reason) {
            is ErrorReason.UserBlocked -> binding.root.showErrorMessage("Номер телефону заблоковано на 15 хвилин, спробуйте пізніше")
            is ErrorReason.WrongCode -> binding.root.showErrorMessage("Невірний код")
            else -> {
                // do nothing
            }
        }
    }

    private fun showCallScreen(phone: String) {
        binding.phoneNumberTitle.text = phone
        binding.callGroup.isVisible = true
        binding.smsGroup.isGone = true
    }

    private fun showSmsScreen(phone: String) {
        // The helper text has the phone number placed into its format string.
        binding.inputCode.setHelperText(getString(R.string.phone_confirmation_input_code_helper_text, phone))
        binding.callGroup.isGone = true
        binding.smsGroup.isVisible = true
    }

    private fun startSubscription() {
        // Uses the view lifecycle, so collection stops when the view is destroyed and never
        // touches a stale binding.
        this.viewLifecycleOwner.let { viewLifecycle ->
            viewLifecycle.lifecycleScope.launch {
                // Both collectors are cancelled when the view drops below RESUMED and start again
                // when it resumes.
                viewLifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    launch {
                        viewModel.confirmationScreenType.collect {
                            handleConfirmationType(it)
                        }
                    }
                    launch {
                        viewLifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            viewModel.effect.collect {
                                handleEffect(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, isRepeat = true with timeTitle "0:30" formats the repeat-send string with
     * "0:30".
     */
    private fun updateTimer(timeTitle: String, isRepeat: Boolean) {
        binding.sendSms.text = getString(
            if (isRepeat) R.string.phone_confirmation_repeat_send_sms_title else R.string.phone_confirmation_send_sms_title,
            timeTitle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors are registered first, but they only begin collecting once the view reaches
        // RESUMED.
        startSubscription()
        viewModel.setEvent(PhoneConfirmationEvent.OnInitialization(args.checkPhoneResult))
        binding.accept.setOnClickListener {
            viewModel.setEvent(PhoneConfirmationEvent.OnSendCodeClick)
            // Hides the keyboard after the code is submitted.
            requireContext().hideKeyboardFrom(binding.inputCode)
        }
        // A new listener is attached to each newly created view's input field.
        binding.inputCode.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Every text change is sent, and a null Editable is sent as an empty string.
                viewModel.setEvent(PhoneConfirmationEvent.OnInputCode(editable?.toString().orEmpty()))
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }
        })
        binding.changeNumber.setOnClickListener {
            viewModel.setEvent(PhoneConfirmationEvent.OnChangeNumber)
        }
        binding.sendSms.setOnClickListener {
            viewModel.setEvent(PhoneConfirmationEvent.OnSendSms)
        }
    }

    /**
     * The same actions as the button listeners above, chosen by the clicked view (used by the
     * shared click dispatchers).
     */
    fun handleClick(view: View) {
        // Matching is by view identity against the current binding, and a view that is not listed
        // does nothing.
        when (view) {
            binding.accept -> {
                viewModel.setEvent(PhoneConfirmationEvent.OnSendCodeClick)
                requireContext().hideKeyboardFrom(binding.inputCode)
            }
            binding.changeNumber -> viewModel.setEvent(PhoneConfirmationEvent.OnChangeNumber)
            binding.sendSms -> viewModel.setEvent(PhoneConfirmationEvent.OnSendSms)
        }
    }
}
