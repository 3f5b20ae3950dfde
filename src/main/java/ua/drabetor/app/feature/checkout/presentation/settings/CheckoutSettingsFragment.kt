/*
 * Drives the checkout settings screen by binding five layout sections to view states from an
 * activity-scoped view model through UI handler objects, which send user actions back as events
 * via setEvent. One-shot effects from the view model are collected while the view is resumed and
 * become navigation, a Google Pay sheet or analytics reports. The payment method picker answers
 * through a fragment result, and Google Pay answers through onActivityResult; both end as
 * view-model events.
 */
package ua.drabetor.app.feature.checkout.presentation.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import ua.drabetor.app.R
import ua.drabetor.app.log
import ua.drabetor.app.databinding.FragmentCheckoutSettingsBinding
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodUI
import ua.drabetor.app.feature.checkout.presentation.settings.uihandler.DealViewStateUIHandler
import ua.drabetor.app.feature.checkout.presentation.settings.uihandler.PayViewStateUIHandler
import ua.drabetor.app.feature.checkout.presentation.settings.uihandler.PaymentMethodViewStateUIHandler
import ua.drabetor.app.feature.checkout.presentation.settings.uihandler.ProfileViewStateUIHandler
import ua.drabetor.app.feature.checkout.presentation.settings.uihandler.PromocodeViewStateUIHandler
import ua.drabetor.app.utils.AnalyticsTrackers

@AndroidEntryPoint
class CheckoutSettingsFragment : Hilt_CheckoutSettingsFragment<FragmentCheckoutSettingsBinding>(), MenuProvider {
    @Inject
    lateinit var analytics: AnalyticsTrackers

    /**
     * Scoped to the host activity, so its state outlives this fragment's view and is shared with
     * other fragments of that activity that use activityViewModels.
     */
    private val viewModel: CheckoutSettingsViewModel by activityViewModels()

    /**
     * A new client is built for every Google Pay request, and it targets the production wallet
     * environment rather than the test one.
     */
    private fun createPaymentsClient(): PaymentsClient {
        val walletOptions: Wallet.WalletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()
        return Wallet.getPaymentsClient(requireActivity(), walletOptions)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCheckoutSettingsBinding {
        return FragmentCheckoutSettingsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires an AppCompatActivity host; if there is no support action bar, the up
        // button and title are skipped.
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.checkout_settings_title)
        }

        // startSubscription and initViews both use viewLifecycleOwner, so they can only run once
        // the view exists, as it does here.
        startSubscription()
        initViews()
        // The picker answers under this request key; its "PaymentMethodUI" parcelable becomes a
        // SelectPaymentMethod event, and a missing entry is ignored.
        setFragmentResultListener("CheckoutPaymentMethodsFragment") { requestKey, bundle ->
            val paymentMethod = bundle.getParcelable<PaymentMethodUI>(
                "PaymentMethodUI"
            )
            paymentMethod?.let { viewModel.setEvent(CheckoutSettingsViewEvent.SelectPaymentMethod(it)) }
        }
    }

    /**
     * Each handler gets the view lifecycle owner, one view state and its binding sections; all
     * except the profile handler also get viewModel::setEvent to report user actions.
     */
    private fun initViews() {
        DealViewStateUIHandler.init(
            viewLifecycleOwner,
            viewModel.dealInfoViewState, binding.dealInfoSection, binding.dealPriceSection,
            viewModel::setEvent
        )

        PromocodeViewStateUIHandler.init(
            viewLifecycleOwner,
            viewModel.promocodeViewState, binding.promocodeSection,
            viewModel::setEvent, requireContext()
        )

        ProfileViewStateUIHandler.init(
            viewLifecycleOwner,
            viewModel.profileViewState, binding.accountSection
        )

        PaymentMethodViewStateUIHandler.init(
            viewLifecycleOwner,
            viewModel.selectedPaymentMethodViewState,
            binding.methodSection,
            viewModel::setEvent
        )

        PayViewStateUIHandler.init(
            viewLifecycleOwner,
            viewModel.payViewState, binding.paySection,
            viewModel::setEvent
        )

    }

    /**
     * repeatOnLifecycle starts the inner collection each time the view reaches RESUMED and cancels
     * it on pause, so effects are handled only while the screen is in the foreground; the outer
     * launch ends with the view.
     */
    private fun startSubscription() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                launch {
                    viewModel.effect.collect { handleEffect(it) }
                }

            }
        }
    }

    /**
     * Both ShowGPayMethod and CheckoutProcessing report "buttonPay" before acting, so the pay
     * button is reported whichever pay path follows.
     */
    private fun handleEffect(effect: CheckoutSettingsViewEffect) {
        when (effect) {
            is CheckoutSettingsViewEffect.OpenSelectionPaymentMethod -> {
                openSelectionPaymentMethod(effect)
            }

            is CheckoutSettingsViewEffect.ShowGPayMethod -> {
                analytics.reportEvent("buttonPay")
                openGooglePay(effect.paymentDataRequest)
            }

            CheckoutSettingsViewEffect.ShowHelpInfo -> showHelpScreen()

            is CheckoutSettingsViewEffect.CheckoutProcessing -> {
                analytics.reportEvent("buttonPay")
                val directions = CheckoutSettingsFragmentDirections.navigateToCheckoutProcessing(
                    checkoutProcessingData = effect.checkoutProcessingDataUI
                )
                findNavController().navigate(directions)
            }
        }

    }

    /**
     * resolveTask shows the Google Pay sheet when the task needs user input and delivers the
     * outcome as an activity result tagged with LOAD_PAYMENT_DATA_REQUEST_CODE, which
     * onActivityResult reads back.
     */
    private fun openGooglePay(paymentDataRequestJson: PaymentDataRequest) {
        AutoResolveHelper.resolveTask(
            createPaymentsClient().loadPaymentData(paymentDataRequestJson),
            requireActivity(),
            LOAD_PAYMENT_DATA_REQUEST_CODE
        )
    }

    /**
     * The picker's selection returns through the fragment result listener set in onViewCreated.
     */
    private fun openSelectionPaymentMethod(selectPaymentMethod: CheckoutSettingsViewEffect.OpenSelectionPaymentMethod) {
        val directions = CheckoutSettingsFragmentDirections.navigateToPaymentMethods(
            dealId = selectPaymentMethod.dealId,
            paymentMethod = selectPaymentMethod.currentSelectedMethod,
            dealPrice = selectPaymentMethod.finalPrice,
            realBalance = selectPaymentMethod.realBalance,
            phone = selectPaymentMethod.phone,
        )
        findNavController().navigate(directions)
    }

    private fun showHelpScreen() {
        findNavController().navigate(CheckoutSettingsFragmentDirections.navigateToHelp())
    }

    /**
     * Only results with LOAD_PAYMENT_DATA_REQUEST_CODE are handled. RESULT_OK becomes an
     * OnGPaySuccess event only if both the intent and its PaymentData are present, RESULT_ERROR
     * only logs a status when one exists, and a cancel changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    AppCompatActivity.RESULT_OK -> {
                        data?.let { intent ->
                            val paymentData = PaymentData.getFromIntent(intent)
                            paymentData?.let {
                                viewModel.setEvent(CheckoutSettingsViewEvent.OnGPaySuccess(it))
                            }
                        }
                    }

                    AppCompatActivity.RESULT_CANCELED -> {
                    }

                    AutoResolveHelper.RESULT_ERROR -> {
                        val status = AutoResolveHelper.getStatusFromIntent(data)
                        if (status != null) {
                            log("error status $status")
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Request code that ties the Google Pay result to the request made in openGooglePay.
         */
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_chekout_settings, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_help) {
            viewModel.setEvent(CheckoutSettingsViewEvent.OnHelpInfoClicked)
            return true
        }
        // Only the help item is reported as consumed; other items, including the system up item,
        // fall through to the default handling.
        return false
    }

    override fun onMenuClosed(menu: Menu) {
    }

    /**
     * SRC_IN keeps the icon's shape and paints it white; if the item or its icon is missing,
     * nothing changes.
     */
    override fun onPrepareMenu(menu: Menu) {
        menu.findItem(R.id.action_help)?.icon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(requireContext(), R.color.white),
                BlendModeCompat.SRC_IN
            )
    }

    /**
     * Registered with the activity as lifecycle owner and removed again in onStop, so the help
     * item shows only while this fragment is started and is added anew on each start.
     */
    override fun onStart() {
        super.onStart()
        requireActivity().addMenuProvider(this, requireActivity())
    }

    override fun onStop() {
        super.onStop()
        requireActivity().removeMenuProvider(this)
    }

}
