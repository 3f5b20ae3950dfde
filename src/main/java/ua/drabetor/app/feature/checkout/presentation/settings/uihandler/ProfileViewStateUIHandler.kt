/*
 * Renders the checkout settings profile section from a stream of profile states. init collects the
 * StateFlow while the owner is started and hands each state to handleProfileState.
 * handleProfileState animates the change and routes by state: loading shows the progress bar,
 * while success and error hide it, and success also fills the contact text.
 */
package ua.drabetor.app.feature.checkout.presentation.settings.uihandler

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.drabetor.app.databinding.LayoutCheckoutSettingsProfileSectionBinding
import ua.drabetor.app.feature.checkout.presentation.settings.ProfileState

object ProfileViewStateUIHandler {
    internal fun handleProfileState(
        binding: LayoutCheckoutSettingsProfileSectionBinding,
        state: ProfileState
    ) {
        // A null transition makes TransitionManager use its default one, so the visibility and
        // text changes below animate rather than snap.
        TransitionManager.beginDelayedTransition(binding.rootView, null)
        when (state) {
            is ProfileState.Success -> showContactSection(binding, state)
            is ProfileState.Error -> showProfileError(binding, state.msg)
            // Loading only shows the progress bar, so the contact text keeps whatever the previous
            // state set.
            ProfileState.Loading -> binding.progress.visibility = View.VISIBLE
        }
    }

    private fun showContactSection(
        binding: LayoutCheckoutSettingsProfileSectionBinding,
        state: ProfileState.Success
    ) {
        binding.progress.visibility = View.GONE
        // Shows the phone, or the e-mail when no phone is set.
        binding.contact.text = state.profile.phone.takeIf { it.isNotEmpty() } ?: state.profile.email
    }

    private fun showProfileError(
        binding: LayoutCheckoutSettingsProfileSectionBinding,
        msg: String
    ) {
        binding.progress.visibility = View.GONE
    }

    fun init(
        lifecycleOwner: LifecycleOwner,
        profileStateFlow: StateFlow<ProfileState>,
        binding: LayoutCheckoutSettingsProfileSectionBinding
    ) {
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the owner falls below STARTED and restarts on return. The
            // StateFlow then re-emits its current value, so the view catches up.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                profileStateFlow.collect { state ->
                    handleProfileState(binding, state)
                }
            }
        }
    }
}
