/*
 * Rewrites phone strings of length 10 to 13 into a form starting with 38 by dropping the plus or
 * prepending the missing digits; any other input returns an empty string.
 */
package ua.drabetor.app.feature.auth.presentation

object PhoneNormalizer {

    fun normalize(phone: String): String {
        return when {
            // case: +380XXXXXXXXX
            (phone.startsWith("+380")) && (phone.length == 13) -> {
                // Drops only the leading plus, leaving 12 characters.
                phone.substring(1)
            }
            // case: 380XXXXXXXXX
            (phone.startsWith(prefix = "380")) && (phone.length == 12) -> {
                phone
            }
            // case: 80XXXXXXXXX
            (phone.startsWith(prefix = "80")) && (phone.length == 11) -> {
                "3$phone"
            }
            // case: 0XXXXXXXXX
            phone.length == 10 -> {
                "38$phone"
            }
            else -> ""
        }
    }
}
