/*
 * Signs in through a social provider by passing the email, token, user id and provider type by
 * name to the repository on the IO dispatcher, and returns its Result as is.
 */
package ua.drabetor.app.feature.auth.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.auth.domain.AuthRepository
import ua.drabetor.app.feature.auth.domain.model.Login
import ua.drabetor.app.feature.auth.domain.model.LoginSocialProvider

class SocialSignInUseCase(
    private val repository: AuthRepository,
) {

    /**
     * withContext suspends the caller until the repository answers, so this can be called from the
     * main thread.
     */
    suspend operator fun invoke(
        email: String,
        token: String,
        userId: String,
        provider: LoginSocialProvider,
    ): Result<Login> = withContext(
        context = Dispatchers.IO
    ) {
        return@withContext repository.socialSignIn(
            email = email,
            token = token,
            userId = userId,
            provider = provider
        )
    }
}
