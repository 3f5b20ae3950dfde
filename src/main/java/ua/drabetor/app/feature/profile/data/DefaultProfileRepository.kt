/*
 * Implements the profile repository by handing each call to the remote data source and returning
 * its Result as is. The one exception is the profile fetch, whose DTO is converted to the domain
 * Profile.
 */
package ua.drabetor.app.feature.profile.data

import ua.drabetor.app.common.map
import ua.drabetor.app.feature.profile.data.model.toDomain
import ua.drabetor.app.feature.profile.data.source.DefaultProfileRemoteDataSource
import ua.drabetor.app.feature.profile.domain.ProfileRepository
import ua.drabetor.app.feature.profile.domain.model.Profile

class DefaultProfileRepository(
    private val remoteProfileDataSource: DefaultProfileRemoteDataSource
) : ProfileRepository {

    override suspend fun getProfile(): Result<Profile> = remoteProfileDataSource.getProfile()
        .map { it.toDomain() }

    override suspend fun getCodeForChangePhoneNumber(phoneNumber: String): Result<Unit> =
        remoteProfileDataSource.getChangePhoneNumberCode(phoneNumber)

    override suspend fun sendCodeForChangePhoneNumber(code: String): Result<Unit> =
        remoteProfileDataSource.sendChangePhoneNumberCode(code)

    override suspend fun updateProfileEmail(email: String): Result<Unit> =
        remoteProfileDataSource.updateProfileEmail(email)

}
