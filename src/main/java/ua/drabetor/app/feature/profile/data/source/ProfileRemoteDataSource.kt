/*
 * Contract for profile network calls, where each method returns a Result so that failures arrive
 * as values rather than as thrown exceptions.
 */
package ua.drabetor.app.feature.profile.data.source

import ua.drabetor.app.feature.profile.data.model.ProfileDTO

interface ProfileRemoteDataSource {

    suspend fun getChangePhoneNumberCode(phoneNumber: String): Result<Unit>

    suspend fun getProfile(): Result<ProfileDTO>

    suspend fun sendChangePhoneNumberCode(phoneNumber: String): Result<Unit>

    suspend fun updateProfileEmail(email: String): Result<Unit>
}
