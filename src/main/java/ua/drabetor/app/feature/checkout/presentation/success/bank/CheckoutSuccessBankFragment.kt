/*
 * Shows the bank checkout success screen, from which the user can download a receipt or leave.
 * Taps on the download button and on the toolbar close item become events sent to
 * CheckoutSuccessBankViewModel. Its state stream drives the progress bar, whether the button is
 * enabled, and the success or error message. Its effect stream finishes the host activity. The
 * toolbar menu is added in onStart and removed in onStop, and back presses finish the activity
 * instead of returning to an earlier screen.
 */
package ua.drabetor.app.feature.checkout.presentation.success.bank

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
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ua.drabetor.app.R
import ua.drabetor.app.databinding.FragmentCheckoutBankBinding
import ua.drabetor.app.design.snackbar.SimpleCustomSnackbar
import ua.drabetor.app.common.showErrorMessage

@AndroidEntryPoint
class CheckoutSuccessBankFragment : Hilt_CheckoutSuccessBankFragment<FragmentCheckoutBankBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentCheckoutBankBinding =
        FragmentCheckoutBankBinding.inflate(inflater, parent, false)

    private val viewModel: CheckoutSuccessBankViewModel by viewModels()

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_close, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.close -> {
                    viewModel.setEvent(CheckoutSuccessBankEvent.OnCloseClicked)
                    true
                }
                else -> false
            }
        }

        override fun onPrepareMenu(menu: Menu) {
            // Runs whenever the menu is prepared. SRC_IN keeps the close icon's shape but replaces
            // its colour with white.
            menu.findItem(R.id.close)?.icon?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(
                    ContextCompat.getColor(requireContext(), R.color.white), BlendModeCompat.SRC_IN
                )
        }
    }

    /**
     * Passing true enables the callback as soon as it is created, so every back press while the
     * view is active closes the host activity rather than popping the back stack.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so viewLifecycleOwner is available here. Binding the
        // provider to RESUMED shows the close item only while the view is resumed, and the
        // provider is also removed when the view is destroyed.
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
        binding.checkoutBankPdfLoad.setOnClickListener {
            viewModel.setEvent(CheckoutSuccessBankEvent.OnDownloadClicked)
        }
        initSubscription()
    }

    private fun initSubscription() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below RESUMED and restarted when
            // it returns. The current state is therefore applied again after each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { viewModel.state.collect(::handleState) }
                launch {
                    viewModel.effect.collect {
                        when (it) {
                            CheckoutSuccessBankEffect.Close -> requireActivity().finish()
                        }
                    }
                }
            }
        }
    }

    private fun handleState(state: CheckoutSuccessBankState) = with(binding) {
        // While LOADING, the progress bar shows and the download button is disabled, which blocks
        // repeated download requests. Any other state hides the progress bar and enables the
        // button again.
        progress.isVisible = state == CheckoutSuccessBankState.LOADING
        checkoutBankPdfLoad.isEnabled = state != CheckoutSuccessBankState.LOADING
        when (state) {
            CheckoutSuccessBankState.SUCCESS -> {
                // make returns a nullable snackbar, so show is called only when one was created.
                SimpleCustomSnackbar.make(
                    binding.checkoutBankPdfLoad,
                    getString(R.string.checkout_bank_receipt_downloaded),
                    -1,
                    null,
                    R.color.light_gray
                )
                    ?.show()
            }
            CheckoutSuccessBankState.ERROR -> binding.checkoutBankPdfLoad.showErrorMessage(
                getString(R.string.checkout_bank_receipt_download_error)
            )
            else -> Unit
        }
    }
}
