/*
 * Renders the selected payment method section from a StateFlow and sends an event when its change
 * button is tapped. init sets the click listener first, then collects states only while the owner
 * is at least STARTED, and handleState draws each one under a delayed transition. The progress
 * indicator is shown only for Loading. Only Selected rewrites the title, both icons and the
 * subtitle, so every other state leaves the last drawn method on screen.
 */
package ua.drabetor.app.feature.checkout.presentation.settings.uihandler

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.drabetor.app.common.isResourceValid
import ua.drabetor.app.common.setResourceOrEmpty
import ua.drabetor.app.common.setTextResOrEmpty
import ua.drabetor.app.databinding.LayoutCheckoutSettingsMethodSectionBinding
import ua.drabetor.app.feature.checkout.presentation.settings.CheckoutSettingsViewEvent
import ua.drabetor.app.feature.checkout.presentation.settings.SelectedPaymentMethodState

object PaymentMethodViewStateUIHandler {

    fun init(
        lifecycleOwner: LifecycleOwner,
        stateFlow: StateFlow<SelectedPaymentMethodState>,
        binding: LayoutCheckoutSettingsMethodSectionBinding,
        eventListener: (CheckoutSettingsViewEvent) -> Unit,
    ) {
        initSection(binding, eventListener)
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts on each return to STARTED, and StateFlow then delivers its
                // current value first.
                stateFlow.collect {
                    handleState(binding, it)
                }
            }
        }
    }

    private fun handleState(
        binding: LayoutCheckoutSettingsMethodSectionBinding,
        selectedPaymentMethodState: SelectedPaymentMethodState
    ) {
        TransitionManager.beginDelayedTransition(binding.rootView, null)
        // This runs for every state, so moving from Loading to any other state hides the progress
        // indicator, even when no method is selected.
        binding.progress.isVisible = selectedPaymentMethodState is SelectedPaymentMethodState.Loading

        if (selectedPaymentMethodState is SelectedPaymentMethodState.Selected) {
            val type = selectedPaymentMethodState.methodUI.typeUI
            binding.paymentTypeTitle.setTextResOrEmpty(type.titleRes)

            val endIconRes = type.endIconRes
            binding.paymentTypeEndIcon.run {
                // Visibility follows isResourceValid, and setResourceOrEmpty is applied in both
                // cases, so an invalid resource both hides the icon and passes through the
                // fallback setter.
                isVisible = endIconRes.isResourceValid()
                setResourceOrEmpty(endIconRes)
            }

            val titleIconRes = type.titleIconRes
            binding.paymentTypeStartIcon.run {
                isVisible = titleIconRes.isResourceValid()
                setResourceOrEmpty(titleIconRes)
            }

            // The subtitle needs a Context to resolve, so it is taken from the binding's root
            // view.
            val subtitle = type.getSubtitleRes(binding.rootView.context)
            // A blank subtitle, such as an empty or whitespace-only string, sets the view to GONE
            // so it takes no space. Its text is still assigned.
            binding.paymentTypeSubtitle.isGone = subtitle.isBlank()
            binding.paymentTypeSubtitle.text = subtitle
        }
    }

    private fun initSection(
        binding: LayoutCheckoutSettingsMethodSectionBinding,
        eventListener: (CheckoutSettingsViewEvent) -> Unit,
    ) {
        binding.change.setOnClickListener {
            eventListener(CheckoutSettingsViewEvent.OnChangePaymentMethodClicked)
        }
    }
}
