/*
 * Reads the required "phone" string from a navigation bundle. It rejects the bundle both when the
 * key is absent and when the key maps to null, so a built instance always holds a non-null phone.
 */
package ua.drabetor.app.feature.auth.presentation.addphone.confirmation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Typed form of the screen's one required navigation argument, the string "phone" that
 * AuthAddPhoneFragmentDirections puts in the bundle.
 */
data class AddPhoneConfirmationFragmentArgs(
    val phone: String
) : NavArgs {
    companion object {
        /**
         * navArgs() finds this by reflection, so it must stay a static named fromBundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPhoneConfirmationFragmentArgs {
            // Set before any read, so values in the bundle are loaded with this class's loader.
            bundle.setClassLoader(AddPhoneConfirmationFragmentArgs::class.java.classLoader)
            // A bundle without the key fails here. A bundle with "phone" mapped to null passes
            // this check but fails on the next line.
            if (!bundle.containsKey("phone")) {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            val phone = bundle.getString("phone")
                ?: throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
            return AddPhoneConfirmationFragmentArgs(phone)
        }
    }
}
