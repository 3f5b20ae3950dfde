/*
 * Moves the PhoneConfirmation navigation argument into and out of a Bundle or SavedStateHandle
 * under the key "check_phone_result". Writing checks at runtime which interface PhoneConfirmation
 * implements and stores it as Parcelable or Serializable. Reading accepts either kind, and a type
 * implementing neither raises UnsupportedOperationException on every path. Reading also rejects a
 * missing key or a stored null with IllegalArgumentException, so a built instance always holds a
 * non-null value. The key string must be the same in writers and readers for a round trip to work.
 */
package ua.drabetor.app.feature.auth.presentation.phoneconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmation

data class PhoneConfirmationFragmentArgs(
    val checkPhoneResult: PhoneConfirmation
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PhoneConfirmation::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.putParcelable("check_phone_result", this.checkPhoneResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhoneConfirmation::class.java)) {
            result.putSerializable("check_phone_result", this.checkPhoneResult as Serializable)
        } else {
            throw UnsupportedOperationException(PhoneConfirmation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same type dispatch as toBundle, but puts the value into a new SavedStateHandle
     * instead.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PhoneConfirmation::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result["check_phone_result"] = this.checkPhoneResult as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(PhoneConfirmation::class.java)) {
            result["check_phone_result"] = this.checkPhoneResult as Serializable
        } else {
            throw UnsupportedOperationException(PhoneConfirmation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneConfirmationFragmentArgs {
            // Points the bundle at the app's class loader so PhoneConfirmation can be resolved
            // when its contents are unpacked.
            bundle.setClassLoader(PhoneConfirmationFragmentArgs::class.java.classLoader)
            val __checkPhoneResult : PhoneConfirmation?
            if (bundle.containsKey("check_phone_result")) {
                if (Parcelable::class.java.isAssignableFrom(PhoneConfirmation::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhoneConfirmation::class.java)) {
                    // Bundle.get returns the object however it was stored, and the cast throws
                    // ClassCastException if some other type sits under the key.
                    __checkPhoneResult = bundle.get("check_phone_result") as PhoneConfirmation?
                } else {
                    throw UnsupportedOperationException(PhoneConfirmation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, only with a
                // different message.
                if (__checkPhoneResult == null) {
                    throw IllegalArgumentException("Argument \"check_phone_result\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"check_phone_result\" is missing and does not have an android:defaultValue")
            }
            return PhoneConfirmationFragmentArgs(__checkPhoneResult)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PhoneConfirmationFragmentArgs {
            val __checkPhoneResult : PhoneConfirmation?
            if (savedStateHandle.contains("check_phone_result")) {
                if (Parcelable::class.java.isAssignableFrom(PhoneConfirmation::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhoneConfirmation::class.java)) {
                    // The value type is inferred from the declared PhoneConfirmation? variable. No
                    // class loader step is taken on this path.
                    __checkPhoneResult = savedStateHandle["check_phone_result"]
                } else {
                    throw UnsupportedOperationException(PhoneConfirmation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__checkPhoneResult == null) {
                    throw IllegalArgumentException("Argument \"check_phone_result\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"check_phone_result\" is missing and does not have an android:defaultValue")
            }
            return PhoneConfirmationFragmentArgs(__checkPhoneResult)
        }
    }
}
