/*
 * Drives the add-email screen. Each text change goes to AddEmailViewModel, and its effects are
 * collected back to toggle the approve button, show errors or finish. The shared AuthViewModel
 * receives progress and success events, so the activity hosting the auth flow reacts to this
 * screen's loading and completion. Effects are collected only while the view is at least resumed.
 */
package ua.drabetor.app.feature.auth.presentation.addemail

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
import ua.drabetor.app.databinding.FragmentAddEmailBinding
import ua.drabetor.app.feature.auth.presentation.AuthEvent
import ua.drabetor.app.feature.auth.presentation.AuthViewModel

/**
 * Last step of the auth flow for a user without an email: adds one to the profile, or skips it.
 * Either way the flow ends signed in.
 */
@AndroidEntryPoint
class AddEmailFragment : Hilt_AddEmailFragment<FragmentAddEmailBinding>() {

    /**
     * Scoped to this fragment, so the typed email and validation state are dropped when the
     * fragment is destroyed.
     */
    private val viewModel: AddEmailViewModel by viewModels()

    /**
     * Shared with the hosting activity and its other auth screens, which is how progress and
     * completion leave this screen.
     */
    private val authViewModel: AuthViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddEmailBinding =
        FragmentAddEmailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startSubscription()
        // Every keystroke sends the full current text, with null turned into an empty string, so
        // the view model always validates the whole value.
        binding.inputNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEvent(AddEmailEvent.OnEmailInputValue(s?.toString().orEmpty()))
            }
        })
        // Approve stays disabled until a valid email is typed.
        binding.accept.isEnabled = false
        // Both buttons route through handleClick, which branches on the clicked view's ID.
        binding.accept.setOnClickListener { handleClick(it) }
        binding.later.setOnClickListener { handleClick(it) }
    }

    fun handleClick(view: View?) {
        when (view?.id) {
            R.id.accept -> {
                viewModel.setEvent(AddEmailEvent.OnApproveClick)
                requireContext().hideKeyboardFrom(binding.inputNumber)
            }
            // Skipping sends the same success event as a completed email change, so the flow ends
            // without touching the profile.
            R.id.later -> authViewModel.setEvent(AuthEvent.SuccessAuth)
        }
    }

    private fun handleEffect(effect: AddEmailEffect) {
        when (effect) {
            is AddEmailEffect.OnEmailValidated -> binding.accept.isEnabled = effect.isValid
            is AddEmailEffect.ShowLoading -> {
                authViewModel.setEvent(AuthEvent.ShowProgress(effect.shouldShow))
                // Keeps the button disabled while a request runs to block double submits. When
                // loading ends it is enabled again whatever the last validation result was.
                binding.accept.isEnabled = !effect.shouldShow
            }
            is AddEmailEffect.ShowError -> binding.root.showErrorMessage(
                effect.error.message ?: getString(R.string.message_error_try_later)
            )
            AddEmailEffect.EmailChangeSuccess -> authViewModel.setEvent(AuthEvent.SuccessAuth)
        }
    }

    private fun startSubscription() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and restarted on return,
            // and it ends with the view lifecycle, not the fragment's.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.effect.collect { handleEffect(it) }
            }
        }
    }
}
