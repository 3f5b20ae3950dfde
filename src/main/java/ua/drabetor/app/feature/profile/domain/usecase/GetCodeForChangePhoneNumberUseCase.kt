/*
 * Asks the repository for a phone number change code, switching to the IO dispatcher for that
 * call.
 */
package ua.drabetor.app.feature.profile.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.profile.domain.ProfileRepository

class GetCodeForChangePhoneNumberUseCase(private val repository: ProfileRepository) {
    /**
     * The phone string is passed to the repository unchanged, with no checks here.
     */
    suspend operator fun invoke(phone: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            repository.getCodeForChangePhoneNumber(phone)
        }
    }
}
