/*
 * Signs up a user by passing the email and password to the repository on the IO dispatcher and
 * returning its Result unchanged.
 */
package ua.drabetor.app.feature.auth.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.auth.domain.AuthRepository
import ua.drabetor.app.feature.auth.domain.model.Login

class SignUpUseCase(
    private val repository: AuthRepository,
) {

    suspend operator fun invoke(email: String, password: String): Result<Login> = withContext(
        context = Dispatchers.IO
    ) {
        return@withContext repository.signUp(email, password)
    }
}
