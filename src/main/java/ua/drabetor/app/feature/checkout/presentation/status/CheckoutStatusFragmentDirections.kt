/*
 * Builds the three navigation actions that leave the checkout status screen: terminal success with
 * purchase data, an external payment link, and bank success with a transaction id. Each action
 * pairs a fixed action id with a Bundle of its arguments. Callers get an action from the companion
 * factories and pass it to navigation, which reads actionId and arguments. A new Bundle is built
 * on every read of arguments, so changes made to a returned Bundle never reach the action.
 */
package ua.drabetor.app.feature.checkout.presentation.status

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.drabetor.app.R
import ua.drabetor.app.feature.checkout.presentation.model.OneStepPurchaseUI

public class CheckoutStatusFragmentDirections private constructor() {
  public data class NavigateToTerminalSuccess(
    public val checkoutResultData: OneStepPurchaseUI,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_terminal_success

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // OneStepPurchaseUI is stored as a Parcelable if its class implements Parcelable, or else
        // as a Serializable. If it is neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OneStepPurchaseUI::class.java)) {
          result.putParcelable("checkout_result_data", this.checkoutResultData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OneStepPurchaseUI::class.java)) {
          result.putSerializable("checkout_result_data", this.checkoutResultData as Serializable)
        } else {
          throw UnsupportedOperationException(OneStepPurchaseUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class NavigateToLiqpay(
    public val link: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_liqpay

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("link", this.link)
        return result
      }
  }

  public data class NavigateToBankSuccess(
    public val transactionId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_bank_success

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored with putLong, so the id keeps its full 64-bit range.
        result.putLong("transaction_id", this.transactionId)
        return result
      }
  }

  public companion object {
    public fun navigateToTerminalSuccess(checkoutResultData: OneStepPurchaseUI): NavDirections =
        NavigateToTerminalSuccess(checkoutResultData)

    public fun navigateToLiqpay(link: String): NavDirections = NavigateToLiqpay(link)

    public fun navigateToBankSuccess(transactionId: Long): NavDirections =
        NavigateToBankSuccess(transactionId)
  }
}
