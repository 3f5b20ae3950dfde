/*
 * Carries one required navigation argument, a OneStepPurchaseUI checkout result stored under
 * "checkout_result_data", and converts it to and from a Bundle or a SavedStateHandle. The writers
 * check at runtime which interface OneStepPurchaseUI implements and store the value with
 * Parcelable first, then Serializable. The readers only confirm that one of the two is
 * implemented, then read the stored value and cast it. Both readers throw IllegalArgumentException
 * when the key is absent or holds null, and UnsupportedOperationException when the type implements
 * neither interface. The key has to match the RESULT constant the view model reads from its
 * SavedStateHandle.
 */
package ua.drabetor.app.feature.checkout.presentation.success.terminal

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ua.drabetor.app.feature.checkout.presentation.model.OneStepPurchaseUI
import java.io.Serializable

data class CheckoutSuccessTerminalFragmentArgs(
    val checkoutResultData: OneStepPurchaseUI
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, so every value takes the same
        // branch; a type implementing both interfaces goes through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(OneStepPurchaseUI::class.java)) {
            result.putParcelable("checkout_result_data", this.checkoutResultData as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(OneStepPurchaseUI::class.java)) {
                throw UnsupportedOperationException(OneStepPurchaseUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable(
                "checkout_result_data",
                this.checkoutResultData as Serializable
            )
        }

        return result
    }

    /**
     * Mirrors toBundle with the same branch order and exception, but stores the value in a new
     * SavedStateHandle under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OneStepPurchaseUI::class.java)) {
            result["checkout_result_data"] = this.checkoutResultData as Parcelable
        } else {
            if (!Serializable::class.java.isAssignableFrom(OneStepPurchaseUI::class.java)) {
                throw UnsupportedOperationException(OneStepPurchaseUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result["checkout_result_data"] = this.checkoutResultData as Serializable
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutSuccessTerminalFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal the app's own
            // Parcelable classes, which the default loader may not find.
            bundle.classLoader = CheckoutSuccessTerminalFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("checkout_result_data")) {
                throw IllegalArgumentException("Required argument \"checkout_result_data\" is missing and does not have an android:defaultValue")
            } else {
                val checkoutResultData: OneStepPurchaseUI?
                if (!Parcelable::class.java.isAssignableFrom(OneStepPurchaseUI::class.java) &&
                    !Serializable::class.java.isAssignableFrom(OneStepPurchaseUI::class.java)
                ) {
                    throw UnsupportedOperationException(OneStepPurchaseUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // Bundle.get is untyped, and a cast to a nullable type lets null through, so a
                    // stored null reaches the explicit check below instead of failing in the cast.
                    checkoutResultData =
                        bundle.get("checkout_result_data") as OneStepPurchaseUI?
                    if (checkoutResultData == null) {
                        throw IllegalArgumentException("Argument \"checkout_result_data\" is marked as non-null but was passed a null value.")
                    } else {
                        return CheckoutSuccessTerminalFragmentArgs(checkoutResultData)
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutSuccessTerminalFragmentArgs {
            // Uses the same key, checks and messages as fromBundle, but reads from the handle
            // directly and sets no class loader.
            if (!savedStateHandle.contains("checkout_result_data")) {
                throw IllegalArgumentException("Required argument \"checkout_result_data\" is missing and does not have an android:defaultValue")
            } else {
                val checkoutResultData: OneStepPurchaseUI?
                if (!Parcelable::class.java.isAssignableFrom(OneStepPurchaseUI::class.java) &&
                    !Serializable::class.java.isAssignableFrom(OneStepPurchaseUI::class.java)
                ) {
                    throw UnsupportedOperationException(OneStepPurchaseUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    checkoutResultData =
                        savedStateHandle["checkout_result_data"] as OneStepPurchaseUI?
                    if (checkoutResultData == null) {
                        throw IllegalArgumentException("Argument \"checkout_result_data\" is marked as non-null but was passed a null value")
                    } else {
                        return CheckoutSuccessTerminalFragmentArgs(checkoutResultData)
                    }
                }
            }
        }
    }
}
