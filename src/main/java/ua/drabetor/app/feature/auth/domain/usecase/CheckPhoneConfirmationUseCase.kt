/*
 * Runs the repository's phone-confirmation status check for one call id on the IO dispatcher and
 * returns its Result unchanged.
 */
package ua.drabetor.app.feature.auth.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.auth.domain.AuthRepository
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationStatus

class CheckPhoneConfirmationUseCase(
    private val authRepository: AuthRepository
) {
    /**
     * The calling coroutine suspends until the check finishes on an IO thread.
     */
    suspend operator fun invoke(callId: String): Result<PhoneConfirmationStatus> =
        withContext(Dispatchers.IO) { authRepository.checkPhoneConfirmation(callId) }
}
