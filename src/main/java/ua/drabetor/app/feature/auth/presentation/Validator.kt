/*
 * Input checks for the auth forms, each returning true when the value passes.
 */
package ua.drabetor.app.feature.auth.presentation

import android.util.Patterns

object Validator {
    fun validatePhone(phone: String): Boolean {
        // Length is checked first so the substring index stays between 0 and 3: length 12 needs
        // the prefix 380, and length 10 needs 0.
        return Patterns.PHONE.matcher(phone).matches() &&
                (phone.length in 10..13) &&
                phone.startsWith("+380".substring(startIndex = 13 - phone.length))
    }

    fun validateEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun validatePassword(value: String): Boolean {
        return value.isNotBlank()
    }

    fun validateCode(value: String): Boolean {
        return value.length >= 4
    }
}
