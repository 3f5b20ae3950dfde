/*
 * Shows the outcome of a checkout: while the view is resumed it collects the view model's state
 * and one-shot effects. State is drawn as a loading, success or error layout, and effects become
 * navigation to the bank success, terminal success or `navigateToLiqpay` screens. Results posted
 * back by the external payment screen are turned into a view model event. Rendering success also
 * reports two analytics events built from the current view state. The buttons either restart
 * `MainActivity` in a cleared task or open `CouponsListActivity` and finish the host activity.
 */
package ua.drabetor.app.feature.checkout.presentation.status

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.drabetor.app.R
import ua.drabetor.app.common.orDefault
import ua.drabetor.app.databinding.FragmentCheckoutStatusBinding
import ua.drabetor.app.feature.checkout.presentation.status.model.CheckoutStatusType
import ua.drabetor.app.ui.activity.CouponsListActivity
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.utils.AnalyticsTrackers

class CheckoutStatusFragment :
    Hilt_CheckoutStatusFragment<FragmentCheckoutStatusBinding>() {
    /**
     * Obtained through the `viewModels` delegate, so it is tied to this fragment and outlives its
     * views.
     */
    private val viewModel by viewModels<CheckoutStatusViewModel>()

    @Inject
    lateinit var analytics: AnalyticsTrackers

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentCheckoutStatusBinding =
        FragmentCheckoutStatusBinding.inflate(inflater, group, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts before the click listeners are set, but nothing is handled until the
        // view lifecycle reaches RESUMED.
        startSubscription()
        initView()
        // `getBoolean` yields false for a missing key, so a result bundle without these entries is
        // forwarded as a failed, non-mono result.
        setFragmentResultListener("CheckoutExternalServiceFragment") { _, bundle ->
            viewModel.setEvent(
                CheckoutStatusViewEvent.OnExternalServiceResult(
                    isSuccess = bundle.getBoolean("success_result"),
                    isMono = bundle.getBoolean("is_mono_result")
                )
            )
        }
    }

    /**
     * Each effect is handled exactly once, as it is collected, and every branch leaves this screen
     * through the nav graph.
     */
    private fun handleEffect(effect: CheckoutStatusViewEffect) {
        when (effect) {
            is CheckoutStatusViewEffect.ShowBankCheckoutSuccess -> {
                findNavController().navigate(
                    CheckoutStatusFragmentDirections.navigateToBankSuccess(
                        transactionId = effect.transactionId
                    )
                )
            }

            is CheckoutStatusViewEffect.ShowTerminalCheckoutSuccess -> {
                findNavController().navigate(
                    CheckoutStatusFragmentDirections.navigateToTerminalSuccess(
                        checkoutResultData = effect.oneStepPurchaseUI
                    )
                )
            }

            is CheckoutStatusViewEffect.ShowExternalServiceCheckout -> {
                findNavController().navigate(
                    CheckoutStatusFragmentDirections.navigateToLiqpay(
                        link = effect.link
                    )
                )
            }
        }

    }

    /**
     * The state type chooses which `init*` method redraws the shared views; each one sets the
     * visibility of every block itself instead of relying on what an earlier state left behind.
     */
    private fun handleState(state: CheckoutStatusViewState) {
        when (state.type) {
            CheckoutStatusType.Process -> {
                initProcess()
            }

            is CheckoutStatusType.Success -> {
                initSuccess(orderId = state.type.orderId)
            }

            // These two types leave whatever layout is already shown unchanged.
            CheckoutStatusType.SuccessWithoutEmail -> {}

            CheckoutStatusType.SuccessWithoutPhone -> {}

            CheckoutStatusType.Error -> {
                initError()
            }
        }
    }

    /**
     * The error layout hides the order and extra-info blocks, and its action button returns to the
     * previous destination with `navigateUp`.
     */
    private fun initError() {
        with(binding) {
            icon.setImageResource(R.drawable.ic_checkout_error)
            title.setText(R.string.checkout_status_error_title)
            title.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_alert))
            orderTitle.isVisible = false
            additionalActionTitle.isVisible = false
            additionalInfoInput.isVisible = false
            action.apply {
                isVisible = true
                setText(R.string.checkout_status_error_action)
                setOnClickListener {
                    findNavController().navigateUp()
                }
            }
            backToMain.isVisible = true
        }
    }

    private fun initProcess(): Unit = with(binding) {
        // The early return stops a repeated Process state from restarting the loading animation
        // that is already running.
        if (icon.isAnimating) return
        icon.setAnimation(R.raw.pokupon_load_animation)
        title.setText(R.string.checkout_status_process_title)
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        additionalActionTitle.apply {
            isVisible = true
            setText(R.string.checkout_status_process_action_title)
        }
        orderTitle.isVisible = false
        additionalInfoInput.isVisible = false
        action.isVisible = false
        backToMain.isVisible = false
    }

    /**
     * Payment details are read from the view model's current `viewState.value` and not from the
     * `state` that triggered this call, so they reflect whatever the view model holds at this
     * moment.
     */
    private fun initSuccess(orderId: Long) = with(binding) {
        analytics.reportEvent(
            "buttonTNXpage"
        )

        val dealId = viewModel.viewState.value.data?.paymentDealInfo?.dealId.orDefault().toString()
        // A missing count defaults to 1, so a null `paymentDealInfo` still reports a quantity of
        // 1L.
        val quantity = (viewModel.viewState.value.data?.paymentDealInfo?.count ?: 1).toLong()
        val couponsName = viewModel.viewState.value.data?.paymentDealInfo?.coupon.orEmpty()
        // The same price fills both the item's PRICE and the top-level "value" below, for example
        // 250 for each.
        val price = viewModel.viewState.value.orderWithTransactionUI?.oneStepPurchaseResult?.totalPrice.orDefault().toDouble()
        val transactionId = orderId.toString()

        // Purchase event: order totals plus a nested bundle describing the bought deal
        val bundle = Bundle()
        val itemsBundle = Bundle()
        itemsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, dealId)
        itemsBundle.putString(FirebaseAnalytics.Param.COUPON, couponsName)
        itemsBundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
        itemsBundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
        itemsBundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
        // The currency is always "UAH", whatever the order contains.
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")
        bundle.putDouble("value", price)
        bundle.putBundle("items", itemsBundle)
        analytics.reportEvent(
            "purchase",
            bundle
        )

        icon.setImageResource(R.drawable.ic_checkout_success)
        title.setText(R.string.checkout_status_success_title)
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        orderTitle.apply {
            isVisible = true
            // The numeric `orderId` is substituted into the string resource's format argument.
            text = getString(R.string.checkout_status_success_order_title, orderId)
        }
        additionalActionTitle.apply {
            isVisible = true
            setText(R.string.checkout_status_success_action_title)
        }
        additionalInfoInput.isVisible = false
        action.apply {
            setText(R.string.checkout_status_success_action)
            setIconResource(R.drawable.ic_arrow_right)
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
            isVisible = true
            // The primary action opens the coupons list, and that also closes the current
            // activity.
            setOnClickListener { navigateToCheckedCoupons() }
        }
        backToMain.isVisible = true

    }

    private fun initView() = with(binding) {
        backToMain.setOnClickListener {
            val context = requireContext()
            context.startActivity(
                Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so
                    // `MainActivity` starts as the only activity in it and Back cannot reach
                    // checkout again.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            )
        }
    }

    private fun loadCouponsList() {
        val context = requireContext()
        context.startActivity(Intent(context, CouponsListActivity::class.java))
        // Finishing the host activity drops the checkout flow from the back stack, so Back from
        // the coupons list does not return here.
        requireActivity().finish()
    }

    private fun navigateToCheckedCoupons() {
        loadCouponsList()
    }

    private fun startSubscription() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Below RESUMED the block is cancelled and it is restarted on every resume; the two
            // child launches let state and effects be collected at the same time without blocking
            // each other.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.viewState.collect { handleState(it) }
                }
                launch {
                    viewModel.effect.collect { handleEffect(it) }
                }
            }
        }
    }
}
