/*
 * Shows the checkout payment methods and sends user actions to a view model as
 * CheckoutPaymentMethodsViewEvent values through setEvent. The view model answers through two
 * flows: viewState, which drives the list, progress and apply button, and effect, which carries
 * one-off outcomes. An applied selection is reported to analytics and returned to the previous
 * screen as a fragment result, and then the screen closes. Collection of both flows starts at the
 * end of onViewCreated, after the list and apply button are wired.
 */
package ua.drabetor.app.feature.checkout.presentation.methods

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import ua.drabetor.app.R
import ua.drabetor.app.common.showErrorMessage
import ua.drabetor.app.databinding.FragmentCheckoutSettingsPaymentMethodsBinding
import ua.drabetor.app.feature.checkout.presentation.methods.model.PaymentMethodAdapterItem
import ua.drabetor.app.utils.AnalyticsTrackers
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getCurrentProvider

@AndroidEntryPoint
class CheckoutPaymentMethodsFragment : Hilt_CheckoutPaymentMethodsFragment<FragmentCheckoutSettingsPaymentMethodsBinding>() {

    @Inject
    lateinit var analytics: AnalyticsTrackers

    @Inject
    lateinit var prefs: Prefs

    private val viewModel: CheckoutPaymentMethodsViewModel by viewModels()

    /**
     * The adapter is created with the fragment, but each callback reaches viewModel only when it
     * fires, which happens after the view exists.
     */
    private val adapter: CheckoutPaymentMethodsAdapter = CheckoutPaymentMethodsAdapter(
        object : CheckoutPaymentMethodsAdapter.ItemChangeListener {
            override fun onItemSelected(
                item: PaymentMethodAdapterItem.MethodAdapterItem
            ) {
                viewModel.setEvent(CheckoutPaymentMethodsViewEvent.PaymentMethodSelected(item))
            }

            override fun onPhoneUpdated(phone: String) {
                viewModel.setEvent(CheckoutPaymentMethodsViewEvent.OnPhoneUpdated(phone))
            }

            override fun onPartsChanged(parts: Int) {
                viewModel.setEvent(CheckoutPaymentMethodsViewEvent.ChangedPartCount(parts))
            }

            override fun onPhoneCheckClicked(phone: String) {
                viewModel.setEvent(CheckoutPaymentMethodsViewEvent.OnPhoneCheckClicked(phone))
            }
        },
    )

    private fun handleEffect(effect: CheckoutPaymentMethodsViewEffect) {
        // A ShowError effect with a null message falls back to the generic try-later string. For
        // an applied selection, analytics and the fragment result come before navigateUp. The
        // caller then reads the method under "PaymentMethodUI" from the result keyed
        // "CheckoutPaymentMethodsFragment".
        when (effect) {
            is CheckoutPaymentMethodsViewEffect.OnPaymentMethodSelectionApplied -> {
                analytics.reportEvent(
                    "add_payment_info",
                    bundleOf(
                        "currency" to "UAH",
                        "payment_type" to effect.paymentMethodUI.path,
                    ),
                )
                setFragmentResult(
                    "CheckoutPaymentMethodsFragment",
                    bundleOf("PaymentMethodUI" to effect.paymentMethodUI),
                )
                findNavController().navigateUp()
            }
            is CheckoutPaymentMethodsViewEffect.ShowError -> binding.root.showErrorMessage(
                effect.error.message ?: getString(R.string.message_error_try_later)
            )
        }
    }

    private fun handleState(state: CheckoutPaymentMethodsViewState) {
        binding.apply {
            // Progress shows only in Loading. The list, content and apply views change only on
            // Loaded, so other states keep the last rendered list.
            progress.isVisible = state is CheckoutPaymentMethodsViewState.Loading
            if (state is CheckoutPaymentMethodsViewState.Loaded) {
                adapter.submitList(state.methods)
                content.isVisible = state.methods.isNotEmpty()
                // A method that asks for a phone can only be applied once the phone is checked
                apply.isEnabled = state.selectedMethod == null ||
                    state.selectedMethod.shouldAskPhone.not() ||
                    state.selectedMethod.phoneChecked
            }
        }
    }

    private fun startSubscription() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below RESUMED and relaunched on
            // resume. They run as separate children, so a slow state render does not hold back
            // effects.
            viewLifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.RESUMED
            ) {
                launch { viewModel.viewState.collect { handleState(it) } }
                launch { viewModel.effect.collect { handleEffect(it) } }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires the host to be an AppCompatActivity. A null supportActionBar skips the
        // up-button and title setup.
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.checkout_settings_payment_methods_title)
        }

        binding.methods.adapter = adapter
        binding.methods.layoutManager = LinearLayoutManager(requireContext())
        binding.apply.setOnClickListener {
            viewModel.setEvent(CheckoutPaymentMethodsViewEvent.ApplySelection)
        }

        // Terms text depends on which API provider is currently in use
        binding.terms.setText(
            if (prefs.getCurrentProvider() == "https://api.shop-one.example/") {
                R.string.checkout_settings_payment_methods_terms_pk
            } else {
                R.string.checkout_settings_payment_methods_terms_sd
            }
        )
        // Without this movement method, links in the terms string would display but not react to
        // taps.
        binding.terms.movementMethod = LinkMovementMethod.getInstance()

        startSubscription()
    }

    /**
     * The apply button's action (used by the shared click dispatcher): sends the selection.
     */
    fun handleClick(view: View) {
        // Any view other than the apply button is ignored, and the apply button sends the same
        // event as its click listener.
        if (view == binding.apply) {
            viewModel.setEvent(CheckoutPaymentMethodsViewEvent.ApplySelection)
        }
    }

    /**
     * The binding is inflated without attaching to group, which supplies only layout parameters.
     * The fragment's own layoutInflater is used, not the inflater parameter.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentCheckoutSettingsPaymentMethodsBinding =
        FragmentCheckoutSettingsPaymentMethodsBinding.inflate(layoutInflater, group, false)
}
