/*
 * Converts the parsed confirmation reply into domain objects, putting a default in place of each
 * missing value so callers never receive nulls.
 */
package ua.drabetor.app.feature.auth.data.model

import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationStatus
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationStatusType
import ua.drabetor.app.feature.profile.data.model.toDomain

/**
 * A null status becomes DECLINED, so a reply without verify_status counts as a refusal, not as
 * waiting.
 */
private fun PhoneConfirmationStatusTypeDTO?.toDomain(): PhoneConfirmationStatusType {
    return when (this) {
        PhoneConfirmationStatusTypeDTO.WAITING -> PhoneConfirmationStatusType.WAITING
        PhoneConfirmationStatusTypeDTO.AUTHORIZED -> PhoneConfirmationStatusType.AUTHORIZED
        else -> PhoneConfirmationStatusType.DECLINED
    }
}

fun PhoneConfirmationStatusDTO?.toDomain(): PhoneConfirmationStatus {
    return PhoneConfirmationStatus(
        status = this?.status.toDomain(),
        token = this?.token.toDomain(),
        user = this?.user.toDomain(),
        message = this?.message.orEmpty()
    )
}
