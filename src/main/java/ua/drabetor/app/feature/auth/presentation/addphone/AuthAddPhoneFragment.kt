/*
 * Drives the add-phone screen of the auth flow. Text changes and accept clicks go to a
 * screen-scoped view model as events. The fragment collects that view model's effects to navigate
 * to phone confirmation with the entered number, show errors, toggle progress and enable the
 * accept button. The "later" button bypasses phone entry by signalling auth success to the
 * activity-scoped auth view model.
 */
package ua.drabetor.app.feature.auth.presentation.addphone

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

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ua.drabetor.app.R
import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.common.HttpError
import ua.drabetor.app.common.hideKeyboardFrom
import ua.drabetor.app.common.showErrorMessage
import ua.drabetor.app.databinding.FragmentAddPhoneBinding
import ua.drabetor.app.feature.auth.presentation.AuthEvent
import ua.drabetor.app.feature.auth.presentation.AuthViewModel

@AndroidEntryPoint
class AuthAddPhoneFragment : Hilt_AuthAddPhoneFragment<FragmentAddPhoneBinding>() {

    internal val viewModel by viewModels<AddPhoneViewModel>()
    /**
     * Shared with the hosting activity, so progress and success events reach the whole auth flow,
     * not just this screen.
     */
    private val authViewModel: AuthViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?) =
        FragmentAddPhoneBinding.inflate(inflater, group, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startSubscription()
        binding.accept.setOnClickListener {
            viewModel.setEvent(AddPhoneEvent.OnApproveClick)
            requireContext().hideKeyboardFrom(binding.inputNumber)
        }
        binding.inputNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // A null Editable becomes an empty string, so the view model always receives a
                // String to validate.
                viewModel.setEvent(AddPhoneEvent.OnPhoneInputValue(p0?.toString().orEmpty()))
            }

        })
        binding.later.setOnClickListener { authViewModel.setEvent(AuthEvent.SuccessAuth) }
    }

    private fun handleEffect(effect: AddPhoneEffect) {
        when (effect) {
            is AddPhoneEffect.NavigateToAddPhoneConfirmation -> {
                findNavController().navigate(AuthAddPhoneFragmentDirections.navigationToPhoneConfirmation(effect.phone))
            }
            is AddPhoneEffect.ShowError -> {
                handleError(effect.error)
            }
            is AddPhoneEffect.ShowLoading -> {
                authViewModel.setEvent(AuthEvent.ShowProgress(effect.show))
                // While loading is shown the button stays disabled; ShowLoading(false) re-enables
                // it regardless of the last validation result.
                binding.accept.isEnabled = !effect.show
            }
            is AddPhoneEffect.OnPhoneValidated -> {
                // Validation results emitted per text change decide whether the user can submit.
                binding.accept.isEnabled = effect.isValid
            }
        }
    }

    /**
     * Only UnprocessableEntity produces a visible message; every other error reason is ignored
     * here.
     */
    private fun handleError(reason: ErrorReason) {
        when (reason) {
            is HttpError.UnprocessableEntity -> {
                binding.root.showErrorMessage(getString(R.string.error_somebody_use_number))
            }
            else -> {}
        }
    }

    private fun startSubscription() {
        // Launching on viewLifecycleOwner ties collection to the view, and repeatOnLifecycle
        // cancels it below RESUMED and restarts it on each resume.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.effect.collect { handleEffect(it) }
            }
        }
    }
}
