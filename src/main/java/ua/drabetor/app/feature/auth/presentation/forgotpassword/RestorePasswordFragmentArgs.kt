/*
 * Rebuilds the restore-password arguments from a navigation bundle, rejecting a bundle that lacks
 * the email instead of falling back to a default.
 */
package ua.drabetor.app.feature.auth.presentation.forgotpassword

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Typed form of the screen's one required navigation argument, the string "email" that
 * SignInFragmentDirections puts in the bundle.
 */
data class RestorePasswordFragmentArgs(
    val email: String
) : NavArgs {
    companion object {
        /**
         * navArgs() finds this by reflection, so it must stay a static named fromBundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestorePasswordFragmentArgs {
            bundle.setClassLoader(RestorePasswordFragmentArgs::class.java.classLoader)
            // Example: a bundle without the key throws here, while one holding "email" mapped to
            // null passes this check and throws at the null check below.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            return RestorePasswordFragmentArgs(email)
        }
    }
}
