/*
 * Shows the restore-password screen, which reports that an email was sent and lets the user ask
 * for it again. The fragment passes the navigation email to its own view model once, forwards
 * repeat-button clicks as events, and renders the effects it collects back. Loading state is not
 * drawn here but forwarded to the activity-scoped AuthViewModel.
 */
package ua.drabetor.app.feature.auth.presentation.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ua.drabetor.app.R
import ua.drabetor.app.common.showErrorMessage
import ua.drabetor.app.databinding.FragmentRestorePasswordBinding
import ua.drabetor.app.feature.auth.presentation.AuthEvent
import ua.drabetor.app.feature.auth.presentation.AuthViewModel

@AndroidEntryPoint
class RestorePasswordFragment: Hilt_RestorePasswordFragment<FragmentRestorePasswordBinding>() {

    private val viewModel by viewModels<RestorePasswordViewModel>()
    /**
     * Activity-scoped, so it is the same instance the hosting activity holds; only progress
     * visibility is sent to it.
     */
    private val authViewModel by activityViewModels<AuthViewModel>()

    private val args: RestorePasswordFragmentArgs by navArgs()

    /**
     * Lives on the fragment instance, not the view, so it stays true when the view is destroyed
     * and recreated.
     */
    private var isInitialized = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so each new view gets its own collector and
        // the old one ends with the old view.
        startSubscription()
        // Sent only on the first view creation, not after returning from the back stack or
        // after recreation with saved state.
        if (savedInstanceState == null && !isInitialized) {
            viewModel.setEvent(RestorePasswordEvent.OnInitialization(args.email))
        }
        isInitialized = true
        // Clicks are always forwarded; whether the button reacts is controlled by SendEmailEnable
        // through isClickable.
        binding.sendSms.setOnClickListener {
            viewModel.setEvent(RestorePasswordEvent.OnRepeatClick)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRestorePasswordBinding {
        return FragmentRestorePasswordBinding.inflate(inflater, container, false)
    }

    private fun startSubscription() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are handled only while resumed; collection is cancelled on pause and
            // restarted on resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.effect.collect {
                    handleEffect(it)
                }
            }
        }
    }

    private fun handleEffect(effect: RestorePasswordEffect) {
        // For ShowError, a generic string is used when the error carries no message.
        when (effect) {
            is RestorePasswordEffect.OnSuccessEmailSend -> showSuccessMessage(effect.email)
            is RestorePasswordEffect.SendEmailEnable -> updateSendEmailEnabled(effect.isEnable)
            is RestorePasswordEffect.ShowError -> binding.root.showErrorMessage(
                effect.error.message ?: getString(R.string.message_error_try_later)
            )
            is RestorePasswordEffect.ShowLoading -> { authViewModel.setEvent(AuthEvent.ShowProgress(effect.show)) }
            is RestorePasswordEffect.UpdateSendEmailTimer -> updateSendEmailTimer(effect.timeTitle)
        }
    }

    private fun showSuccessMessage(email: String) {
        binding.description.text = getString(R.string.restore_password_description, email)
    }

    private fun updateSendEmailTimer(timer: String) {
        binding.sendSms.text = getString(R.string.restore_password_repeat_email, timer)
    }

    private fun updateSendEmailEnabled(enable: Boolean) {
        // Sets only isClickable, not isEnabled, so clicks stop but the enabled state is unchanged.
        binding.sendSms.isClickable = enable
    }
}
