/*
 * Shows the thank-you screen after a purchase and starts the purchase through PurchaseViewModel as
 * soon as the screen is created. Results arrive through purchaseLD. Loading shows the progress
 * bar, and success may reveal an info block and extract an invitation code from the pay URL.
 * Errors are reported to analytics and shown in a dialog, and error code 10025 on an inverse-type
 * transaction also opens a top-up screen for that transaction.
 */
package ua.drabetor.app.presentation.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.data.Resource
import ua.drabetor.app.data.model.Transaction
import ua.drabetor.app.databinding.ActivityPurchaseSuccessBinding
import ua.drabetor.app.ui.activity.BaseActivity
import ua.drabetor.app.ui.fragment.BackToMainClickListener
import ua.drabetor.app.ui.fragment.OpenCouponsClickListener
import ua.drabetor.app.ui.viewmodel.PurchaseViewModel
import ua.drabetor.app.utils.DialogUtils
import ua.drabetor.app.v2.presentation.purchase.PurchaseActivity

class PurchaseSuccessActivity : BaseActivity<ActivityPurchaseSuccessBinding>() {

    /**
     * The factory comes from the Kodein container, so the view model is built with its injected
     * dependencies and kept across configuration changes.
     */
    override val viewModel: PurchaseViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(PurchaseViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityPurchaseSuccessBinding.inflate(inflater)

    /**
     * Filled from the transaction's pay URL on success and empty until then.
     */
    var categorySid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.reportEvent("buttonTNXpage")

        binding.buttonOpenCoupons.setOnClickListener(OpenCouponsClickListener(this))
        binding.buttonBackToMainPage.setOnClickListener(BackToMainClickListener(this))

        viewModel.purchase()
    }

    override fun initObservers() {
        super.initObservers()

        viewModel.purchaseLD.observe(this, Observer {
            // Hidden first so that only the LOADING state leaves it visible.
            binding.progress.visibility = View.GONE

            when (it.status) {
                Resource.Status.LOADING -> binding.progress.visibility = View.VISIBLE
                Resource.Status.SUCCESS -> processSuccess()
                Resource.Status.ERROR -> processError(it.message, it.errorCode)
            }
        })
    }

    private fun processSuccess() {
        val transaction = viewModel.getTransaction()

        when {
            transaction.method == Transaction.INVERSE_MID -> {
                binding.containerInfo.visibility = View.VISIBLE
                // Example: a payUrl ending in "invitation/abc123 " gives "abc123"; if the marker
                // is absent, substringAfter returns the whole URL.
                categorySid = transaction.payUrl!!.substringAfter("invitation/").trim()
            }
        }
    }

    private fun processError(message: String?, errorCode: String?) {
        when {
            // toInt runs only when errorCode is non-null; a null code falls through to the generic
            // branch.
            errorCode?.toInt() == 10025 -> { //no money at balance
                analytics.reportEvent("buttonFAILnomoneypage")

                DialogUtils.alert(this, message)

                viewModel.getTransaction().let {
                    if (it.idTender == Transaction.INVERSE_MID) {
                        // Takes the last path segment, so a URL ending in "/pay/12345" gives
                        // "12345"; a trailing slash yields an empty string and a null payUrl gives
                        // null.
                        val pburl = it.payUrl?.split("/")?.last()
                        startActivity(PurchaseActivity.topupInverseIntent(this, it, pburl))
                    }
                }
            }
            else -> {
                analytics.reportEvent("buttonFAILpage")

                // Unlike the no-balance case, closing this dialog also closes the activity.
                DialogUtils.alert(this, message, { finish() })
            }
        }
    }
}
