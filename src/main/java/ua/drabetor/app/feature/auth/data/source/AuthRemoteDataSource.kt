/*
 * Declares the server calls for authentication. Password login, social sign-in and sign-up return
 * login data, and restorePassword returns nothing on success. Phone confirmation starts with
 * confirmPhone, which returns its own reply type. The status reply that comes back from
 * checkPhoneConfirmation, keyed by a call id, or from sendCode, which takes a phone and a code, is
 * the same reply type in both cases. Each call returns a Result.
 */
package ua.drabetor.app.feature.auth.data.source

import ua.drabetor.app.feature.auth.data.model.LoginDTO
import ua.drabetor.app.feature.auth.data.model.PhoneConfirmationDTO
import ua.drabetor.app.feature.auth.data.model.PhoneConfirmationStatusDTO
import ua.drabetor.app.feature.auth.domain.model.LoginSocialProvider
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationType

interface AuthRemoteDataSource {
    suspend fun login(login: String, password: String): Result<LoginDTO>
    suspend fun socialSignIn(
        socialId: String,
        accessToken: String,
        email: String,
        provider: LoginSocialProvider,
        invitationCode: String,
        partnerId: String
    ): Result<LoginDTO>

    suspend fun restorePassword(login: String): Result<Unit>
    suspend fun signUp(
        login: String,
        password: String,
        cityId: Long,
        invitationCode: String,
        partnerId: String
    ): Result<LoginDTO>

    suspend fun confirmPhone(phone: String, type: PhoneConfirmationType): Result<PhoneConfirmationDTO>
    suspend fun checkPhoneConfirmation(callId: String): Result<PhoneConfirmationStatusDTO>
    suspend fun sendCode(phone: String, code: String): Result<PhoneConfirmationStatusDTO>

}
