/*
 * Carries the transaction id into the bank success screen and converts it to and from a Bundle or
 * SavedStateHandle under the key "transaction_id". The view model reads that same key from its
 * SavedStateHandle, so the string must stay in step with its TRANSACTION_ID constant. Both readers
 * throw IllegalArgumentException when the key is absent, since the argument has no default.
 */
package ua.drabetor.app.feature.checkout.presentation.success.bank

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CheckoutSuccessBankFragmentArgs(
  val transactionId: Long
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("transaction_id", this.transactionId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("transaction_id", this.transactionId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutSuccessBankFragmentArgs {
      // The class loader is set before any read from the bundle.
      bundle.classLoader = CheckoutSuccessBankFragmentArgs::class.java.classLoader
      val __transactionId : Long
      if (bundle.containsKey("transaction_id")) {
        // Safe to read directly because presence was checked; getLong would otherwise yield 0.
        __transactionId = bundle.getLong("transaction_id")
      } else {
        throw IllegalArgumentException("Required argument \"transaction_id\" is missing and does not have an android:defaultValue")
      }
      return CheckoutSuccessBankFragmentArgs(__transactionId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutSuccessBankFragmentArgs {
      val __transactionId : Long?
      if (savedStateHandle.contains("transaction_id")) {
        // The key can exist with a null value, so presence alone does not prove a usable id.
        __transactionId = savedStateHandle["transaction_id"]
        if (__transactionId == null) {
          throw IllegalArgumentException("Argument \"transaction_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transaction_id\" is missing and does not have an android:defaultValue")
      }
      return CheckoutSuccessBankFragmentArgs(__transactionId)
    }
  }
}
