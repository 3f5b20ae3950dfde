/*
 * Activity result contract that opens PurchaseLiqpayActivity with the LiqpayData as an extra, and
 * turns the returned result code and transaction id into a LiqpayResult.
 */
package ua.drabetor.app.presentation.purchase.liqpay

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import ua.drabetor.app.presentation.purchase.PurchaseLiqpayActivity

class LiqpayResultContract : ActivityResultContract<LiqpayData, LiqpayResult>() {
    override fun createIntent(context: Context, input: LiqpayData): Intent {
        return Intent(context, PurchaseLiqpayActivity::class.java).putExtra("liqpay_data", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LiqpayResult {
        // A missing intent or extra gives -1. Success needs both RESULT_OK and an id other than
        // -1, so a cancelled screen becomes Error with code -1.
        val transactionId = intent?.getLongExtra("liqpay_transaction_id", -1L) ?: -1L
        return if (resultCode == RESULT_OK && transactionId != -1L) {
            LiqpayResult.Success(transactionId)
        } else {
            LiqpayResult.Error(transactionId, -1)
        }
    }
}
