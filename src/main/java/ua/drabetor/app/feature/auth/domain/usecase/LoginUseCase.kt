/*
 * Logs in with an email and password by running the repository call on the IO dispatcher and
 * returning its Result without change.
 */
package ua.drabetor.app.feature.auth.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.auth.domain.AuthRepository
import ua.drabetor.app.feature.auth.domain.model.Login

class LoginUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(email: String, password: String): Result<Login> =
        withContext(Dispatchers.IO) { repository.login(email, password) }
}
