/*
 * Carries the arguments of the payment methods screen and converts them to and from a `Bundle` or
 * a `SavedStateHandle`. The writers and readers use the same five fixed keys, and a key renamed in
 * one method must be renamed in all four. The payment method is stored as `Parcelable` if its
 * class implements it, otherwise as `Serializable`. If it is neither,
 * `UnsupportedOperationException` is thrown. Every key is required when reading, and a missing one
 * throws `IllegalArgumentException`. `phone` may hold null, but its key must still be present.
 */
package ua.drabetor.app.feature.checkout.presentation.methods

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodUI
import java.io.Serializable

/**
 * `phone` is the only nullable field. The prices are plain floats with no range check.
 */
data class CheckoutPaymentMethodsFragmentArgs(
    val dealId: Long,
    val paymentMethod: PaymentMethodUI,
    val dealPrice: Float,
    val realBalance: Float,
    val phone: String?,
) : NavArgs {
    /**
     * `Parcelable` is tested before `Serializable`, so a class implementing both is written as
     * `Parcelable`.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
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
        // A null phone is still stored under its key, so `fromBundle`'s `containsKey` check passes
        // and reads back null.
        result.putString("phone", this.phone)
        return result
    }

    /**
     * Applies the same type order as `toBundle`. Values are stored as objects, so the readers
     * receive boxed numbers.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deal_id", this.dealId)
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodUI::class.java)) {
            result.set("payment_method", this.paymentMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethodUI::class.java)) {
            result.set("payment_method", this.paymentMethod as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentMethodUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.set("deal_price", this.dealPrice)
        result.set("real_balance", this.realBalance)
        result.set("phone", this.phone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutPaymentMethodsFragmentArgs {
            // Points the bundle at this app's class loader so a `Parcelable` payment method can be
            // unmarshalled.
            bundle.classLoader = CheckoutPaymentMethodsFragmentArgs::class.java.classLoader
            val __dealId : Long
            // `getLong` returns 0 for an absent key, so only `containsKey` tells a missing id
            // apart from an id of 0. Without this check, a missing `deal_id` would silently become
            // 0.
            if (bundle.containsKey("deal_id")) {
                __dealId = bundle.getLong("deal_id")
            } else {
                throw IllegalArgumentException("Required argument \"deal_id\" is missing and does not have an android:defaultValue")
            }

            val __paymentMethod : PaymentMethodUI?
            if (bundle.containsKey("payment_method")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentMethodUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentMethodUI::class.java)) {
                    // The `as` cast throws `ClassCastException` if a different type is stored
                    // under this key.
                    __paymentMethod = bundle.get("payment_method") as PaymentMethodUI?
                } else {
                    throw UnsupportedOperationException(PaymentMethodUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The key can be present with a null value, which this non-null argument rejects.
                if (__paymentMethod == null) {
                    throw IllegalArgumentException("Argument \"payment_method\" is marked as non-null but was passed a null value.")
                }

            } else {
                throw IllegalArgumentException("Required argument \"payment_method\" is missing and does not have an android:defaultValue")
            }

            val __dealPrice : Float
            // As with `deal_id`, the float getters default to 0 when the key is absent, so the
            // presence check is what makes these arguments required.
            if (bundle.containsKey("deal_price")) {
                __dealPrice = bundle.getFloat("deal_price")
            } else {
                throw IllegalArgumentException("Required argument \"deal_price\" is missing and does not have an android:defaultValue")
            }

            val __realBalance : Float
            if (bundle.containsKey("real_balance")) {
                __realBalance = bundle.getFloat("real_balance")
            } else {
                throw IllegalArgumentException("Required argument \"real_balance\" is missing and does not have an android:defaultValue")
            }

            val __phone : String?
            if (bundle.containsKey("phone")) {
                // A present key with a null value is accepted here and gives a null phone. Only an
                // absent key throws.
                __phone = bundle.getString("phone")
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }

            return CheckoutPaymentMethodsFragmentArgs(__dealId, __paymentMethod, __dealPrice, __realBalance, __phone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutPaymentMethodsFragmentArgs {
            val __dealId : Long?
            if (savedStateHandle.contains("deal_id")) {
                __dealId = savedStateHandle["deal_id"]
                if (__dealId == null) {
                    throw IllegalArgumentException("Argument \"deal_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deal_id\" is missing and does not have an android:defaultValue")
            }

            val __paymentMethod : PaymentMethodUI?
            if (savedStateHandle.contains("payment_method")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentMethodUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentMethodUI::class.java)) {
                    __paymentMethod = savedStateHandle["payment_method"] as PaymentMethodUI?
                } else {
                    throw UnsupportedOperationException(PaymentMethodUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (__paymentMethod == null) {
                    throw IllegalArgumentException("Argument \"payment_method\" is marked as non-null but was passed a null value")
                }

            } else {
                throw IllegalArgumentException("Required argument \"payment_method\" is missing and does not have an android:defaultValue")
            }

            val __dealPrice : Float?
            if (savedStateHandle.contains("deal_price")) {
                __dealPrice = savedStateHandle["deal_price"]
                if (__dealPrice == null) {
                    throw IllegalArgumentException("Argument \"deal_price\" of type float does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deal_price\" is missing and does not have an android:defaultValue")
            }

            val __realBalance : Float?
            if (savedStateHandle.contains("real_balance")) {
                __realBalance = savedStateHandle["real_balance"]
                if (__realBalance == null) {
                    throw IllegalArgumentException("Argument \"real_balance\" of type float does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"real_balance\" is missing and does not have an android:defaultValue")
            }

            val __phone : String?
            if (savedStateHandle.contains("phone")) {
                // As in `fromBundle`, a stored null phone is accepted.
                __phone = savedStateHandle["phone"]
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }

            return CheckoutPaymentMethodsFragmentArgs(__dealId, __paymentMethod, __dealPrice, __realBalance, __phone)
        }
    }
}
