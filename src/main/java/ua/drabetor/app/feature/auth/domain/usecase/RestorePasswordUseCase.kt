/*
 * Asks the repository to restore the password for an email, running on the IO dispatcher rather
 * than the caller's thread; success carries no value.
 */
package ua.drabetor.app.feature.auth.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.auth.domain.AuthRepository

class RestorePasswordUseCase(private val gateway: AuthRepository) {

    suspend operator fun invoke(email: String): Result<Unit> =
        withContext(Dispatchers.IO) { gateway.restorePassword(email) }
}
