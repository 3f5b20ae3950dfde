/*
 * Passes a code for the phone number change to the repository on the IO dispatcher and returns its
 * Result.
 */
package ua.drabetor.app.feature.profile.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.profile.domain.ProfileRepository

class SendCodeForChangePhoneNumberUseCase(private val repository: ProfileRepository) {
    /**
     * The code string goes to the repository unchanged, and no format checks happen here.
     */
    suspend operator fun invoke(code: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            repository.sendCodeForChangePhoneNumber(code)
        }
    }
}
