/*
 * Screen for buying a deal, driven by PurchaseViewModel2. On creation it takes the deal either as
 * a serialized extra or as an id to load, and it closes itself if neither is given. It also
 * receives the Google Pay result under request code 991. After a successful payment with a method
 * already selected, it asks the view model to build the payment info for the deal.
 */
package ua.drabetor.app.v2.presentation.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData

import ua.drabetor.app.activityViewModel
import ua.drabetor.app.data.model.Transaction
import ua.drabetor.app.databinding.ActivityPurchaseNewBinding
import ua.drabetor.app.log
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.v2.presentation.base.BaseActivityVM

class PurchaseActivity : BaseActivityVM<PurchaseViewModel2, ActivityPurchaseNewBinding>() {

    val viewModel: PurchaseViewModel2 by activityViewModel()

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ActivityPurchaseNewBinding.inflate(layoutInflater)

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google Pay load payment data request
            991 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let { paymentData ->
                                if (viewModel.selectedPaymentMethod.value != null) {
                                    viewModel.generatePaymentDealInfo()
                                }
                            }
                        }
                    }

                    AutoResolveHelper.RESULT_ERROR -> {
                        AutoResolveHelper.getStatusFromIntent(data)?.let {
                            log("error status $it")
                        }
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Reports every menu item as not handled here and skips the base class handling.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A passed Deal object wins over an id. The id extras default to -1, so a missing deal_id
        // ends the screen, and a missing parent id reaches loadDeal as -1.
        val deal = intent.getSerializableExtra("deal") as? Deal
        val dealId = intent.getLongExtra("deal_id", -1)
        val parentId = intent.getLongExtra("deal_parent_id", -1)
        when {
            deal != null -> {
                viewModel.setDeal(deal)
            }

            dealId > 0 -> {
                viewModel.loadDeal(dealId, parentId)
            }

            else -> finish()
        }
    }

    companion object {
        /**
         * Opens the purchase screen to top up the balance for an invitation payment that failed
         * for lack of money: the transaction and its payment page id go as extras.
         */
        fun topupInverseIntent(context: Context, transaction: Transaction, payUrl: String?): Intent =
            Intent(context, PurchaseActivity::class.java)
                .putExtra("transaction_id", transaction.id)
                .putExtra("pay_url", payUrl)
    }
}
