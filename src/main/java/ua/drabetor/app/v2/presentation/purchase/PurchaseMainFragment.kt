/*
 * Builds the purchase screen: a toolbar with an info menu, a three-tab pager of payment-method
 * pages, and a promo-code field, all bound to a PurchaseViewModel2 shared at activity scope. User
 * actions such as promo edits, pay clicks and tab switches go into the view model. Its LiveData
 * streams flow back to set the title, price and promo field state, show error toasts, and start
 * Google Pay or the success screen. LiqPay and Privat part-payment results come back through
 * launchers registered at construction and are forwarded to onPaymentResult with the matching
 * PaymentType.
 */
package ua.drabetor.app.v2.presentation.purchase

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ua.drabetor.app.R
import ua.drabetor.app.databinding.FragmentPurchaseBinding
import ua.drabetor.app.model.payment.PaymentType
import ua.drabetor.app.presentation.purchase.PurchaseSuccessActivity
import ua.drabetor.app.presentation.purchase.liqpay.LiqpayData
import ua.drabetor.app.presentation.purchase.liqpay.LiqpayResultContract
import ua.drabetor.app.ui.activity.MainActivityLambda2
import ua.drabetor.app.ui.fragment.MainFragmentClickListener
import ua.drabetor.app.utils.AnalyticsTrackers
import ua.drabetor.app.v2.presentation.purchase.model.OrderWithTransaction
import ua.drabetor.app.v2.presentation.purchase.part.PrivatPartResultContract

@AndroidEntryPoint
class PurchaseMainFragment : Hilt_PurchaseMainFragment<FragmentPurchaseBinding>() {
    /**
     * Filled by Hilt before the view is created; showSuccess uses it to report the purchase event.
     */
    @Inject
    lateinit var analytics: AnalyticsTrackers

    /**
     * Scoped to the host activity, so any fragment of that activity that asks for
     * PurchaseViewModel2 this way gets this same instance and its state.
     */
    val viewModel: PurchaseViewModel2 by activityViewModels()

    /**
     * Holds analytics parameters for the purchase event; one Bundle is reused, so each showSuccess
     * call overwrites the currency key rather than adding another.
     */
    private var purchaseInfo = Bundle()

    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * fragment is created; each result is passed on tagged as Liqpay.
     */
    private val liqPayCheckoutContract: ActivityResultLauncher<LiqpayData> =
        registerForActivityResult(LiqpayResultContract()) { result ->
            viewModel.onPaymentResult(result, PaymentType.Liqpay)
        }

    /**
     * Registered the same way; results are tagged as PrivatPaymentPart so the view model can tell
     * the two flows apart.
     */
    private val privatPartContract =
        registerForActivityResult(PrivatPartResultContract()) { result ->
            viewModel.onPaymentResult(result, PaymentType.PrivatPaymentPart)
        }

    /**
     * attachToParent is false because the fragment manager adds the returned view to its
     * container.
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentPurchaseBinding =
        FragmentPurchaseBinding.inflate(inflater, group, false)

    /**
     * Called only because onViewCreated enables the options menu with setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.action_instruction -> {
                // Shows the security info dialog; returning true marks the tap as handled.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.title_security_info)
                    .setMessage(R.string.message_security_info)
                    .setNeutralButton(R.string.ok) { d, _ -> d.dismiss() }
                    .show()
                true
            }
            item.itemId == android.R.id.home -> {
                // Sends the up arrow to the host's back handling; if the fragment is detached,
                // activity is null, nothing happens, and the tap still counts as handled.
                activity?.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // A safe cast: if the host is not an AppCompatActivity, the toolbar, up button and title
        // setup are skipped.
        val activity = (requireActivity() as? AppCompatActivity)
        activity?.setSupportActionBar(binding.toolbar.rootView)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity?.supportActionBar?.setDisplayShowHomeEnabled(true)

        activity?.title = getString(R.string.title_purchase)

        // One fragment class serves two tabs, switched by the other_methods argument. List order
        // sets tab order: 0 cards, 1 part payment, 2 other methods.
        val cardsPageFragment = PurchaseMethodsFragment().apply {
            arguments = bundleOf("other_methods" to false)
        }
        val partPageFragment = PurchasePartMethodsFragment()
        val otherMethodsPageFragment = PurchaseMethodsFragment().apply {
            arguments = bundleOf("other_methods" to true)
        }
        val paymentMethodTypes = listOf<Pair<Int, Fragment>>(
            R.string.title_card_methods_payment to cardsPageFragment,
            R.string.purchase_payment_part_title to partPageFragment,
            R.string.title_other_methods_payment to otherMethodsPageFragment
        )

        val pagerAdapter = PurchaseTypesPagerAdapter(this, paymentMethodTypes)
        binding.paymentMethodTypesPager.adapter = pagerAdapter
        // With three pages, a limit of 2 keeps every page alive. From page 0, pages 1 and 2 both
        // stay created.
        binding.paymentMethodTypesPager.offscreenPageLimit = 2

        // Each tab label is the string resource paired with the page at the same index.
        TabLayoutMediator(binding.paymentMethodTypesTabs, binding.paymentMethodTypesPager) { tab, position ->
            tab.setText(paymentMethodTypes[position].first)
        }.attach()

        binding.paymentMethodTypesPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                (paymentMethodTypes[position].second as PurchasePagerFragment).updateSelectedMethod()
            }
        })

        viewModel.deal.observe(viewLifecycleOwner) {
            binding.title.text = it?.title
        }

        viewModel.dealPrice.observe(viewLifecycleOwner) {
            // A null price clears the text; otherwise it is formatted with label_price_template.
            binding.toPayPrice.text = it?.priceToPay?.let { price -> getString(R.string.label_price_template, price) }
        }

        viewModel.orderWithTransaction.observe(viewLifecycleOwner) {
            // Every emission calls showSuccess, including null, which only leaves out the dealId
            // extra.
            showSuccess(it)
        }

        // Each emitted payment request opens the Google Pay sheet once; its result returns to the
        // activity under request code 991.
        viewModel.googlePaymentDataRequest.observe(viewLifecycleOwner) {
            // A new production PaymentsClient is built for each request.
            AutoResolveHelper.resolveTask(
                PaymentsClient(
                    requireActivity(),
                    Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
                ).loadPaymentData(it),
                requireActivity(),
                991
            )
        }

        viewModel.selectedPaymentMethod.observe(viewLifecycleOwner) {
            // Any change of selected method, including null, hides the pay group.
            hidePayButton()
        }

        viewModel.promoCode.observe(viewLifecycleOwner) { promoCode ->
            val it = promoCode?.first
            // Returns early when the field already shows this code. Calling setText would fire
            // afterTextChanged and send the same text back to updatePromoCode. Example: the user
            // types "ABC" and the view model echoes "ABC", so nothing is rewritten.
            if (it == binding.promoCode.editText?.text.toString()) {
                return@observe
            }

            if (it != null) {
                binding.promoCode.helperText = null
                binding.promoCode.isEndIconVisible = true
                // An empty code leaves the layout disabled even when nothing is loading.
                binding.promoCode.isEnabled =
                    viewModel.showingProgress.value != true && it.isNotEmpty()
                if (binding.promoCode.editText?.text.toString() != it) {
                    binding.promoCode.editText?.setText(it)
                }
            } else {
                // A null code resets the field; setText("") then reports "" to the view model
                // through the text watcher.
                binding.promoCode.helperText = null
                binding.promoCode.isEnabled = true
                binding.promoCode.isEndIconVisible = true
                binding.promoCode.editText?.setText("")
            }
        }

        viewModel.showingProgress.observe(viewLifecycleOwner) {
            // The layout stays disabled while loading or when the field is empty. The inner
            // EditText is switched separately, so typing is blocked only during progress.
            binding.promoCode.isEnabled = it != true && binding.promoCode.editText?.text?.isNotEmpty() == true
            if (it) {
                binding.promoCode.editText?.isEnabled = false
            } else {
                binding.promoCode.editText?.isEnabled = true
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // A null error or an empty message shows no toast.
            if (!it?.message.isNullOrEmpty()) {
                Toast.makeText(requireContext(), it?.message, Toast.LENGTH_LONG).show()
            }
        }

        // A paid transaction opens the success screen.
        viewModel.transactionStatus.observe(viewLifecycleOwner, MainActivityLambda2(this))

        // Hidden until the promo observer makes the end icon visible.
        binding.promoCode.isEndIconVisible = false
        // Strikes through the price without the promo, keeping the view's other paint flags.
        binding.priceWithoutPromo.paintFlags = binding.priceWithoutPromo.paintFlags or STRIKE_THRU_TEXT_FLAG
        // The plus and minus buttons do the same thing: they click and focus the promo field.
        binding.plus.setOnClickListener {
            binding.promoCode.performClick()
            binding.promoCode.requestFocus()
            binding.promoCode.requestFocusFromTouch()
        }
        binding.minus.setOnClickListener {
            binding.promoCode.performClick()
            binding.promoCode.requestFocus()
            binding.promoCode.requestFocusFromTouch()
        }
        binding.promoCode.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Sends every edit to the view model, turning a null Editable into "".
                viewModel.updatePromoCode(p0?.toString() ?: "")
            }

        })

        binding.promoCode.suffixTextView.setOnClickListener(MainFragmentClickListener(this))

        binding.performPay.setOnClickListener {
            // Does nothing until a payment method is selected.
            viewModel.performPay()
        }
    }

    fun showSuccess(transaction: OrderWithTransaction?) {
        // The currency is always "UAH", whatever the deal.
        purchaseInfo.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")

        analytics.reportPurchaseEvent(
            eventName = FirebaseAnalytics.Event.ECOMMERCE_PURCHASE,
            eventValue = purchaseInfo
        )

        val intent = Intent(requireContext(), PurchaseSuccessActivity::class.java)
        // The success screen is always asked to report its event.
        intent.putExtra("shouldReportEvent", true)
        if (transaction != null) {
            intent.putExtra("dealId", 0L)
        }
        startActivity(intent)
    }

    private fun hidePayButton() {
        // GONE also frees the group's layout space, not only its visibility.
        binding.parformPayGroup.visibility = View.GONE
    }
}
