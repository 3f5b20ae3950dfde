/*
 * Runs the screen where the user types the confirmation code sent to a phone number, which arrives
 * as a navigation argument. User actions go to the fragment-scoped view model as events. That view
 * model replies through an effect stream, and handleEffect turns each effect into a view update, a
 * navigation step, or an event on the activity-wide auth view model. The subscription is started
 * before the initialization event is sent.
 */
package ua.drabetor.app.feature.auth.presentation.addphone.confirmation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import ua.drabetor.app.common.hideKeyboardFrom
import ua.drabetor.app.common.showErrorMessage
import ua.drabetor.app.databinding.FragmentAddPhoneConfirmationBinding
import ua.drabetor.app.feature.auth.presentation.AuthEvent
import ua.drabetor.app.feature.auth.presentation.AuthViewModel

@AndroidEntryPoint
class AddPhoneConfirmationFragment : Hilt_AddPhoneConfirmationFragment<FragmentAddPhoneConfirmationBinding>() {

    private val viewModel: AddPhoneConfirmationViewModel by viewModels()
    /**
     * Shared with the host activity, so progress display and the final auth success are handled
     * outside this fragment.
     */
    private val authViewModel: AuthViewModel by activityViewModels()

    private val args: AddPhoneConfirmationFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection only runs while the view is RESUMED. It is cancelled when the view drops
        // below that state and restarts when the view returns to it.
        startSubscription()

        viewModel.setEvent(AddPhoneConfirmationEvent.OnInitialization(args.phone))

        binding.accept.setOnClickListener {
            viewModel.setEvent(AddPhoneConfirmationEvent.OnSendCodeClick)
            // The keyboard is hidden after the submit event is queued so the progress and error
            // output are not covered.
            requireContext().hideKeyboardFrom(binding.inputCode)
        }

        binding.inputCode.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is sent as an empty string, so the view model always receives
                // non-null text on every edit.
                viewModel.setEvent(AddPhoneConfirmationEvent.OnInputCode(s?.toString().orEmpty()))
            }
        })

        binding.changeNumber.setOnClickListener {
            viewModel.setEvent(AddPhoneConfirmationEvent.OnChangeNumber)
        }

        binding.sendSms.setOnClickListener {
            viewModel.setEvent(AddPhoneConfirmationEvent.OnSendSms)
        }
    }

    private fun startSubscription() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.effect.collect(::handleEffect)
            }
        }
    }

    private fun updateSmsTimer(timer: String) {
        // The timer text is substituted into a format resource, so the button label carries the
        // countdown.
        binding.sendSms.text = getString(R.string.add_phone_confirmation_repeat_send_sms_title, timer)
    }

    @Suppress("IfThenToSafeAccess")
    private fun handleEffect(effect: AddPhoneConfirmationEffect) {
        if (effect is AddPhoneConfirmationEffect.UpdateSmsTimer) {
            updateSmsTimer(effect.timeTitle)
        } else if (effect == AddPhoneConfirmationEffect.LoginSuccess) {
            authViewModel.setEvent(AuthEvent.SuccessAuth)
        } else if (effect == AddPhoneConfirmationEffect.ChangeNumber) {
            // Pops back to the previous destination so the user can enter a different number.
            findNavController().navigateUp()
        } else if (effect == AddPhoneConfirmationEffect.ClearCode) {
            // Setting empty text fires the watcher above, which sends OnInputCode("") back to the
            // view model.
            binding.inputCode.editText?.setText("")
        } else if (effect is AddPhoneConfirmationEffect.CodeValid) {
            binding.accept.isEnabled = effect.isValid
        } else if (effect is AddPhoneConfirmationEffect.SendSmsEnable) {
            // Uses isClickable instead of isEnabled, so the resend button stops reacting without
            // switching to its disabled look.
            binding.sendSms.isClickable = effect.isEnable
        } else if (effect is AddPhoneConfirmationEffect.PhoneNumber) {
            binding.inputCode.helperText =
                getString(R.string.phone_confirmation_input_code_helper_text, effect.phone)
        } else if (effect is AddPhoneConfirmationEffect.ShowLoading) {
            authViewModel.setEvent(AuthEvent.ShowProgress(effect.show))
            // Accept stays disabled while progress is shown, so repeated taps cannot resend during
            // a request.
            binding.accept.isEnabled = !effect.show
        } else if (effect is AddPhoneConfirmationEffect.ShowError) {
            // Falls back to a generic resource message when the error carries no message.
            binding.root.showErrorMessage(effect.error.message ?: getString(R.string.message_error_try_later))
        }
    }

    @Suppress("FunctionNaming")
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAddPhoneConfirmationBinding.inflate(inflater, container, false)
}
