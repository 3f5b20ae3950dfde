/*
 * Binds the checkout pay section to a stream of pay states and turns pay button taps into view
 * events. init attaches the click listener once, then collects the StateFlow only while the owner
 * is at least STARTED, so rendering pauses in the background. When the owner starts again, the
 * StateFlow's current value is drawn at once. Each state goes through handleState, which wraps its
 * view changes in a delayed transition.
 */
package ua.drabetor.app.feature.checkout.presentation.settings.uihandler

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.drabetor.app.R
import ua.drabetor.app.common.setPrice
import ua.drabetor.app.databinding.LayoutCheckoutSettingsPaySectionBinding
import ua.drabetor.app.feature.checkout.presentation.settings.CheckoutSettingsViewEvent
import ua.drabetor.app.feature.checkout.presentation.settings.PayState

object PayViewStateUIHandler {

    fun init(
        lifecycleOwner: LifecycleOwner,
        payStateFlow: StateFlow<PayState>,
        binding: LayoutCheckoutSettingsPaySectionBinding,
        eventListener: (CheckoutSettingsViewEvent) -> Unit,
    ) {
        initSection(binding, eventListener)
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                payStateFlow.collect {
                    handleState(binding, it)
                }
            }
        }
    }

    private fun handleState(
        binding: LayoutCheckoutSettingsPaySectionBinding,
        state: PayState,
    ) {
        // Passing null uses the default transition, so the progress and button changes that follow
        // are animated rather than applied instantly.
        TransitionManager.beginDelayedTransition(binding.rootView, null)
        when (state) {
            is PayState.ReadyToPay -> {
                binding.progress.isVisible = false
                binding.pay.run {
                    isEnabled = state.isEnabled
                    // The label is reset on every ReadyToPay because Processing clears it.
                    setText(R.string.purchase_perform_pay)
                }
                binding.totalPrice.setPrice(state.price)
            }
            // Idle changes nothing, so the section keeps whatever the previous state drew.
            PayState.Idle -> Unit
            PayState.Processing -> {
                binding.progress.isVisible = true
                binding.pay.isEnabled = false
                // Clearing the text leaves the disabled button showing only the visible progress
                // indicator.
                binding.pay.text = null
            }
        }
    }

    private fun initSection(
        binding: LayoutCheckoutSettingsPaySectionBinding,
        eventListener: (CheckoutSettingsViewEvent) -> Unit,
    ) {
        binding.pay.setOnClickListener {
            eventListener(CheckoutSettingsViewEvent.OnPayClicked)
        }
    }
}
