/*
 * Builds a `Throwable` carrying the localized message shown when checkout phone validation fails.
 */
package ua.drabetor.app.feature.checkout.presentation

import android.content.Context
import ua.drabetor.app.R

class CheckoutErrorGenerator(context: Context) : ErrorGenerator(context) {
    fun generatePhoneValidateError(): Throwable {
        return Throwable(resources.getString(R.string.checkout_settings_phone_validation_was_bad))
    }
}
