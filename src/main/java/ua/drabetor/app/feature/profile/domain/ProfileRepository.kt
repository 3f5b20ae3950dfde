/*
 * Suspend operations for reading the profile and changing its phone number or email, each
 * returning its outcome as a Result.
 */
package ua.drabetor.app.feature.profile.domain

import ua.drabetor.app.feature.profile.domain.model.Profile

interface ProfileRepository {

    suspend fun getProfile(): Result<Profile>

    suspend fun getCodeForChangePhoneNumber(phone: String): Result<Unit>

    suspend fun sendCodeForChangePhoneNumber(phone: String): Result<Unit>

    suspend fun updateProfileEmail(email: String): Result<Unit>

}
