/*
 * Loads the profile from the repository on the IO dispatcher and returns the repository's Result
 * of Profile unchanged.
 */
package ua.drabetor.app.feature.profile.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.profile.domain.ProfileRepository
import ua.drabetor.app.feature.profile.domain.model.Profile

class GetProfileUseCase(private val repository: ProfileRepository) {
    /**
     * Takes no arguments, and nothing is cached here, so each call goes to the repository again.
     */
    suspend operator fun invoke(): Result<Profile> {
        return withContext(Dispatchers.IO) {
            repository.getProfile()
        }
    }
}
