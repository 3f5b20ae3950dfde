/*
 * Submits a phone number and its code to the repository on the IO dispatcher and returns the
 * resulting confirmation-status Result unchanged.
 */
package ua.drabetor.app.feature.auth.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.auth.domain.AuthRepository
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationStatus

class SendCodeUseCase(private val gateway: AuthRepository) {

    suspend operator fun invoke(phone: String, code: String): Result<PhoneConfirmationStatus> =
        withContext(Dispatchers.IO) { gateway.sendCode(phone, code) }
}
