package ua.drabetor.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import org.kodein.di.direct
import org.kodein.di.generic.instance
import retrofit2.Response
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityRefundBinding
import ua.drabetor.app.model.BaseResponse
import ua.drabetor.app.model.ErrorsResponse
import ua.drabetor.app.model.RefundRequest
import ua.drabetor.app.model.refund.RefundMethod
import ua.drabetor.app.ui.fragment.MainFragmentObserver
import ua.drabetor.app.ui.views.InputField
import ua.drabetor.app.ui.viewmodel.RefundViewModel
import ua.drabetor.app.v2.presentation.base.BaseActivityVM

/**
 * Refund request for one coupon (extras couponId, couponCode, couponAmount, byCard). The refund
 * methods come from the startup settings (a card payment offers the same card, any other payment
 * IBAN); the chosen method decides which bank or post fields are shown. A 422 answer puts each
 * field error on the InputField whose tag is the error id; success shows the thanks state, whose
 * button leads to the coupons list.
 */
class RefundActivity : BaseActivityVM<RefundViewModel, ActivityRefundBinding>() {

    val viewModel: RefundViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())[RefundViewModel::class.java]
    }

    /** The methods offered in the spinner, in its order. */
    private var methods: List<RefundMethod> = emptyList()

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityRefundBinding =
        ActivityRefundBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarActionbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setTitle(R.string.refund)

        binding.couponCode.setText(intent.getStringExtra("couponCode"))
        binding.cashbackSum.text = getString(R.string.label_price_template, intent.getFloatExtra("couponAmount", 0f))
        // Nothing method-specific is shown until a method is picked.
        hideOtherCardFields()
        showPostFields(false)

        binding.method.setOnSpinnerItemSelectedListener<String> { _, _, newIndex, _ ->
            methods.getOrNull(newIndex)?.let { viewModel.selectMethod(it) }
        }
        binding.makeRefund.setOnClickListener { sendRefund() }

        viewModel.getRefund(intent.getBooleanExtra("byCard", false))
    }

    override fun listenSubscriptions() {
        viewModel.showingProgress.observe(this, BaseActivityLambda1(this))
        viewModel.selectedMethods.observe(this) { list ->
            methods = list
            binding.method.setItems(list.map { it.title })
            if (list.isNotEmpty()) binding.method.selectItemByIndex(0)
        }
        viewModel.selectedMethod.observe(this, MainFragmentObserver(this))
        viewModel.postRefundLiveData.observe(this) { onRefundPosted(it) }
    }

    /**
     * Hides every method-specific field: bank details, card number, personal code and the post
     * address; the selected method then shows what it needs.
     */
    fun hideOtherCardFields() {
        with(binding) {
            listOf(ibanNumber, cardNumber, personalCode, bankName, bankCode, bankMfo, bankCount)
                .forEach { it.isVisible = false }
            bankInfo.isVisible = false
        }
        showPostFields(false)
    }

    /** The post address fields, needed for a refund by postal order. */
    fun showPostFields(show: Boolean) {
        with(binding) {
            listOf(postRegion, postCity, postStreet, postHomeNumber, postFlatNumber, postIndex)
                .forEach { it.isVisible = show }
        }
    }

    fun enableRefundButton(enable: Boolean) {
        binding.makeRefund.isEnabled = enable
    }

    fun hideKeyboard(view: View) {
        ua.drabetor.app.ui.hideKeyboard(this, view)
    }

    private fun InputField.valueOrNull(): String? = text.takeIf { isVisible && it.isNotEmpty() }

    private fun sendRefund() {
        val method = viewModel.selectedMethod.value ?: return
        with(binding) {
            listOf(name, phone, otherReason, ibanNumber, cardNumber, personalCode, bankName, bankCode, bankMfo, bankCount,
                postRegion, postCity, postStreet, postHomeNumber, postFlatNumber, postIndex).forEach { it.setError(null) }
            val request = RefundRequest(
                couponId = intent.getLongExtra("couponId", 0L),
                refundMethod = method.value,
                fio = name.text,
                phone = phone.text,
                // The form has no reason list: the user's own words go with the "other" reason.
                reason = "other",
                comment = otherReason.valueOrNull(),
                bank = bankName.valueOrNull(),
                inn = personalCode.valueOrNull(),
                mfo = bankMfo.valueOrNull(),
                bankAccount = ibanNumber.valueOrNull() ?: bankCount.valueOrNull(),
                bankCardNumber = cardNumber.valueOrNull(),
                // A refund to the bank card goes to the card the coupon was paid with.
                useSameBankCard = method.value == RefundMethod.METHOD_BANK_CARD,
                egrpou = bankCode.valueOrNull(),
                city = postCity.valueOrNull(),
                zipCode = postIndex.valueOrNull(),
                street = postStreet.valueOrNull(),
                region = postRegion.valueOrNull(),
                houseNumber = postHomeNumber.valueOrNull(),
                apartmentNumber = postFlatNumber.valueOrNull()?.toIntOrNull()
            )
            enableRefundButton(false)
            viewModel.postRefund(request)
        }
    }

    private fun onRefundPosted(response: Response<BaseResponse>) {
        hideKeyboard(binding.scroll)
        if (response.body() != null && response.isSuccessful) {
            binding.thanksGroup.visibility = View.VISIBLE
            binding.scroll.visibility = View.GONE
            binding.makeRefund.setText(R.string.next)
            binding.makeRefund.setOnClickListener(CouponActivityExternalSyntheticLambda1(this))
        } else {
            // A null or unparsable error body yields no field errors; each error is shown on the
            // InputField whose tag equals its id.
            runCatching { Gson().fromJson(response.errorBody()?.string(), ErrorsResponse::class.java) }
                .getOrNull()
                ?.errors
                ?.errors
                ?.forEach { binding.scroll.findViewWithTag<InputField>(it.id)?.setError(it.title) }
        }
        enableRefundButton(true)
    }
}
