/*
 * Collects the sign-up form and forwards it to SignUpViewModel, then reacts to what that view
 * model reports. Each edit of the login, password or confirmation field sends the field's full
 * text as a SignUpEvent, and the accept button sends OnAcceptClick. Answers come back as
 * SignUpEffect values, collected only while the view is resumed. They toggle the accept button,
 * show errors, and pass progress and final success to the activity-wide AuthViewModel. The
 * subscription is started before any listener can send events.
 */
package ua.drabetor.app.feature.auth.presentation.signup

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
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ua.drabetor.app.R
import ua.drabetor.app.common.hideKeyboardFrom
import ua.drabetor.app.common.showErrorMessage
import ua.drabetor.app.databinding.FragmentSignupBinding
import ua.drabetor.app.feature.auth.presentation.AuthEvent
import ua.drabetor.app.feature.auth.presentation.AuthViewModel

/**
 * Registration by email and password (entered twice); a successful sign-up is already signed in,
 * so it ends the auth flow.
 */
@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment<FragmentSignupBinding>() {

    /**
     * Scoped to this fragment: it receives every input event and is the only source of the effects
     * handled below.
     */
    private val viewModel: SignUpViewModel by viewModels()

    /**
     * Shared with the host activity, so progress and the end of the auth flow are shown outside
     * this screen.
     */
    private val authViewModel: AuthViewModel by activityViewModels()

    /**
     * attachToParent is false because the fragment framework adds the returned root to the
     * container itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSignupBinding =
        FragmentSignupBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started before the watchers and click listener are attached, so the collector exists
        // before the first event is sent.
        startSubscription()
        // Every keystroke resends the whole field, so the view model always holds the latest full
        // value rather than a diff.
        binding.input.editText?.addTextChangedListener(InputWatcher { SignUpEvent.OnLoginInputValue(it) })
        binding.inputPassword.editText?.addTextChangedListener(InputWatcher { SignUpEvent.OnPasswordInputValue(it) })
        binding.inputPasswordConfirm.editText?.addTextChangedListener(
            InputWatcher { SignUpEvent.OnConfirmPasswordInputValue(it) }
        )
        // Approve stays disabled until the view model reports valid values.
        binding.accept.isEnabled = false
        // The click listener is set last, after the button has been disabled.
        binding.accept.setOnClickListener { handleClick(it) }
    }

    /**
     * Only sends the request and hides the keyboard. The outcome arrives later as ShowLoading,
     * ShowError or RegistrationSuccess effects.
     */
    fun handleClick(view: View?) {
        viewModel.setEvent(SignUpEvent.OnAcceptClick)
        requireContext().hideKeyboardFrom(binding.accept)
    }

    /**
     * The when is exhaustive over SignUpEffect, so a new effect type must be handled here.
     */
    private fun handleEffect(effect: SignUpEffect) {
        when (effect) {
            is SignUpEffect.ValuesValid -> binding.accept.isEnabled = effect.isValid
            is SignUpEffect.ShowLoading -> {
                // The activity owns the progress indicator, so this fragment only forwards the
                // flag.
                authViewModel.setEvent(AuthEvent.ShowProgress(effect.show))
                // While loading, the button is off, which blocks a second submit. When loading
                // ends, it is turned back on regardless of the last ValuesValid.
                binding.accept.isEnabled = !effect.show
            }
            is SignUpEffect.ShowError -> binding.root.showErrorMessage(
                effect.error.message ?: getString(R.string.message_error_try_later)
            )
            // Registration already signs the user in, so the activity is told the whole auth flow
            // succeeded.
            SignUpEffect.RegistrationSuccess -> authViewModel.setEvent(AuthEvent.SuccessAuth)
        }
    }

    private fun startSubscription() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only between resume and pause and restarts on every resume, so
            // effects are never handled while the view is paused or destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.effect.collect { handleEffect(it) }
            }
        }
    }

    /**
     * Sends the field's whole text, as the event made by toEvent, after every edit.
     */
    private inner class InputWatcher(private val toEvent: (String) -> SignUpEvent) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes an empty string, so the view model never receives null.
            viewModel.setEvent(toEvent(s?.toString().orEmpty()))
        }
    }
}
