/*
 * Holds the server's answer on whether a phone is valid for mono parts.
 */
package ua.drabetor.app.feature.checkout.data.model

data class MonoPhoneValidationDTO(
    val valid: Boolean
)
