/*
 * Launches the web payment activity with the input under KEY_DATA, then maps its reply to a
 * success or error result.
 */
package ua.drabetor.app.v2.presentation.purchase.part

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

internal const val KEY_DATA = "data"
internal const val KEY_TRANSACTION_ID = "transaction_id"

class PrivatPartResultContract : ActivityResultContract<PrivatPartData, PrivatPartDataResult>() {

    override fun createIntent(context: Context, input: PrivatPartData): Intent {
        return Intent(context, PurchasePrivatPartDataActivity::class.java)
            .putExtra(KEY_DATA, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PrivatPartDataResult {
        val transactionId = intent?.getLongExtra(KEY_TRANSACTION_ID, -1L) ?: -1L

        // Success needs both RESULT_OK and a returned id. A missing intent or extra yields -1, so
        // the activity's early RESULT_CANCELED exit, for example, gives Error with id -1 and code
        // -1.
        return if (resultCode == Activity.RESULT_OK && transactionId != -1L) {
            PrivatPartDataResult.Success(transactionId)
        } else {
            PrivatPartDataResult.Error(transactionId, -1)
        }
    }

}
