/*
 * Renders the terminal payment confirmation from CheckoutSuccessTerminalViewModel and lets the
 * user leave it. The view model's state fills in the deal name, payment code and amount, and its
 * Close effect finishes the activity. The step list comes from a string-array resource instead.
 * Both flows are collected only while the view is started. The close menu is attached from onStart
 * to onStop, and Back bypasses the view model and finishes the activity directly.
 */
package ua.drabetor.app.feature.checkout.presentation.success.terminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ua.drabetor.app.R
import ua.drabetor.app.common.ui.DescriptionStepListAdapter
import ua.drabetor.app.databinding.FragmentCheckoutTerminalBinding

/**
 * Shown after an order to be paid at a payment terminal: the deal, the payment code to enter at
 * the terminal (the transaction id), the amount and the steps to follow. Leaving it closes checkout.
 */
@AndroidEntryPoint
class CheckoutSuccessTerminalFragment : Hilt_CheckoutSuccessTerminalFragment<FragmentCheckoutTerminalBinding>() {

    /**
     * Obtained through the Hilt-aware factory of the base class and scoped to this fragment, so it
     * survives configuration changes but not the fragment's removal.
     */
    private val viewModel: CheckoutSuccessTerminalViewModel by viewModels()

    /**
     * Created with the fragment rather than its view, so it outlives a view recreation;
     * onViewCreated attaches it to the new list and submits the steps again.
     */
    private val stepsAdapter = DescriptionStepListAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCheckoutTerminalBinding =
        FragmentCheckoutTerminalBinding.inflate(inflater, container, false)

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Only a close item is offered; onPrepareMenu tints it and onMenuItemSelected handles
            // it.
            menuInflater.inflate(R.menu.menu_close, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Returning false for any other id leaves that item to other menu providers and the
            // activity.
            return when (menuItem.itemId) {
                R.id.close -> {
                    // The click is only reported to the view model; the activity finishes when a
                    // Close effect reaches initSubscription.
                    viewModel.setEvent(CheckoutSuccessTerminalEvent.OnCloseClicked)
                    true
                }
                else -> false
            }
        }

        override fun onPrepareMenu(menu: Menu) {
            // SRC_IN keeps the icon's shape and paints it white; the safe calls skip the tint when
            // the menu has no close item or the item has no icon.
            menu.findItem(R.id.close)?.icon?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(
                    ContextCompat.getColor(requireContext(), R.color.white), BlendModeCompat.SRC_IN
                )
        }
    }

    /**
     * Back finishes the whole activity: the order is placed, there is no step to return to.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // The callback is enabled from construction, so it takes every Back press for as long as
        // it is registered to the view lifecycle.
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // RESUMED limits the menu to the resumed period; the explicit removal in onStop pairs with
        // this call, so each start adds the provider only once.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().removeMenuProvider(menuProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.checkout_terminal_success_title)
        (requireActivity() as AppCompatActivity).onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        binding.steps.adapter = stepsAdapter
        // Static text from resources, read in the current configuration's language each time the
        // view is created.
        stepsAdapter.submitList(resources.getStringArray(R.array.checkout_terminal_steps).toList())
        initSubscription()
    }

    private fun initSubscription() {
        // Scoped to the view, so collection ends when the view is destroyed; repeatOnLifecycle
        // also pauses it below STARTED and restarts it, which renders the latest state again on
        // return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Separate child coroutines are needed because a collect call suspends until its
                // flow completes, so one coroutine could not read both flows.
                launch { viewModel.state.collect(::handleState) }
                launch {
                    viewModel.effect.collect {
                        when (it) {
                            // Same outcome as Back: the whole activity finishes, not just this
                            // fragment.
                            CheckoutSuccessTerminalEffect.Close -> requireActivity().finish()
                        }
                    }
                }
            }
        }
    }

    private fun handleState(state: CheckoutSuccessTerminalState) = with(binding) {
        dealName.text = state.dealName
        // The transaction id is shown as the payment code, in its plain toString form.
        orderId.text = getString(R.string.checkout_terminal_payment_code, state.transactionId.toString())
        // String.format uses the default locale: 149.5 becomes "149.50", or "149,50" where the
        // locale uses a decimal comma.
        payAmount.text = getString(R.string.title_payment_amount, String.format("%.2f", state.payAmount))
    }
}
