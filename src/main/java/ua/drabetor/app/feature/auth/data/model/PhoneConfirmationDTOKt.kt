/*
 * Turns a possibly null PhoneConfirmationDTO into PhoneConfirmation, choosing PHONE only when
 * isCall is true; a null or false value gives SMS, and missing strings become empty.
 */
package ua.drabetor.app.feature.auth.data.model

import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmation
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationType

fun PhoneConfirmationDTO?.toDomain(): PhoneConfirmation {
    return PhoneConfirmation(
        confirmType = if (this?.isCall == true) PhoneConfirmationType.PHONE else PhoneConfirmationType.SMS,
        callId = this?.callId ?: "",
        phone = this?.phone ?: ""
    )
}
