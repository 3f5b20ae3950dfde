/*
 * Runs the repository's profile email update on the IO dispatcher and returns its Result to the
 * caller as is.
 */
package ua.drabetor.app.feature.profile.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.profile.domain.ProfileRepository

class AddProfileEmailUseCase(private val repository: ProfileRepository) {
    /**
     * Invoked as a function on the instance; suspends until the IO work finishes.
     */
    suspend operator fun invoke(email: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            repository.updateProfileEmail(email)
        }
    }
}
