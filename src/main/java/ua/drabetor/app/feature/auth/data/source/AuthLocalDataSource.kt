/*
 * Declares local auth storage: saving a token with its profile, and reading the stored city,
 * invitation code and partner id, each as a Result.
 */
package ua.drabetor.app.feature.auth.data.source

import ua.drabetor.app.feature.auth.domain.model.Token
import ua.drabetor.app.feature.profile.domain.model.Profile

interface AuthLocalDataSource {
    suspend fun saveToken(token: Token, profile: Profile): Result<Unit>
    suspend fun getCityId(): Result<Long>
    suspend fun getInvitationCode(): Result<String>
    suspend fun getPartnerId(): Result<String>
}
