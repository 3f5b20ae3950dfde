/*
 * Declares the auth operations the domain layer needs: card login, phone sign-up, social sign-in,
 * password restore and phone confirmation. Every call suspends and returns a Result, so callers
 * check for success or failure instead of catching exceptions.
 */
package ua.drabetor.app.feature.auth.domain

import ua.drabetor.app.feature.auth.domain.model.Login
import ua.drabetor.app.feature.auth.domain.model.LoginSocialProvider
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmation
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationStatus
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationType

interface AuthRepository {

    suspend fun login(card: String, password: String): Result<Login>

    suspend fun signUp(phone: String, password: String): Result<Login>

    /**
     * Takes a callId, the same field PhoneConfirmation carries from checkPhoneNumber.
     */
    suspend fun checkPhoneConfirmation(callId: String): Result<PhoneConfirmationStatus>

    suspend fun sendCode(callId: String, code: String): Result<PhoneConfirmationStatus>

    /**
     * The type picks the confirmation channel, PHONE or SMS.
     */
    suspend fun checkPhoneNumber(phone: String, type: PhoneConfirmationType): Result<PhoneConfirmation>

    suspend fun restorePassword(card: String): Result<Unit>

    suspend fun socialSignIn(email: String, token: String, userId: String, provider: LoginSocialProvider): Result<Login>
}
