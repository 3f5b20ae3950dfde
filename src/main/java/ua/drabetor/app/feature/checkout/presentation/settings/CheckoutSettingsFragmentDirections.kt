/*
 * Builds the navigation requests for leaving the checkout settings screen, each pairing an action
 * id from R with a Bundle of arguments stored under fixed string keys. The companion functions are
 * the entry points; they wrap their parameters in a data class whose arguments getter packs the
 * Bundle, while the help action carries no arguments. A new Bundle is built on every read of
 * arguments, so the request object itself holds only the typed values.
 */
package ua.drabetor.app.feature.checkout.presentation.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.drabetor.app.R
import ua.drabetor.app.feature.checkout.presentation.model.CheckoutProcessingDataUI
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodUI

class CheckoutSettingsFragmentDirections private constructor() {
  data class NavigateToCheckoutProcessing(
    val checkoutProcessingData: CheckoutProcessingDataUI
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_checkout_processing

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable; a type implementing neither fails only when arguments is read, not when the
        // object is built.
        if (Parcelable::class.java.isAssignableFrom(CheckoutProcessingDataUI::class.java)) {
          result.putParcelable("checkout_processing_data",
              this.checkoutProcessingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutProcessingDataUI::class.java)) {
          result.putSerializable("checkout_processing_data",
              this.checkoutProcessingData as Serializable)
        } else {
          // Enums take the Serializable branch, since every Kotlin enum extends java.lang.Enum,
          // which implements Serializable.
          throw UnsupportedOperationException(CheckoutProcessingDataUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The five values go into five separate keys: a Long, the payment method object, two Floats and
   * a nullable String.
   */
  data class NavigateToPaymentMethods(
    public val dealId: Long,
    public val paymentMethod: PaymentMethodUI,
    public val dealPrice: Float,
    public val realBalance: Float,
    public val phone: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_payment_methods

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("deal_id", this.dealId)
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodUI::class.java)) {
          result.putParcelable("payment_method", this.paymentMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethodUI::class.java)) {
          result.putSerializable("payment_method", this.paymentMethod as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentMethodUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putFloat("deal_price", this.dealPrice)
        result.putFloat("real_balance", this.realBalance)
        // A null phone is still written, so the key is present with a null value.
        result.putString("phone", this.phone)
        return result
      }
  }

  public companion object {
    public fun navigateToCheckoutProcessing(checkoutProcessingData: CheckoutProcessingDataUI):
        NavDirections = NavigateToCheckoutProcessing(checkoutProcessingData)

    /**
     * No data class is needed here, because ActionOnlyNavDirections supplies an empty argument
     * Bundle.
     */
    public fun navigateToHelp(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_help)

    public
        fun navigateToPaymentMethods(
        dealId: Long,
        paymentMethod: PaymentMethodUI,
        dealPrice: Float,
        realBalance: Float,
        phone: String?
    ): NavDirections = NavigateToPaymentMethods(dealId, paymentMethod, dealPrice, realBalance,
        phone)
  }
}
