/*
 * Pairs a phone number with its confirmation type. Both have defaults, so it can be built without
 * arguments.
 */
package ua.drabetor.app.feature.auth.presentation.phoneconfirmation

import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationType

data class PhoneConfirmationScreenType(
    val phone: String = "",
    val type: PhoneConfirmationType = PhoneConfirmationType.PHONE
)
