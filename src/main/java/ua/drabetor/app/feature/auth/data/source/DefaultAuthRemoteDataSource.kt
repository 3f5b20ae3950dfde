/*
 * Adapts the auth repository's calls to AuthApi requests, turning each into a Result through
 * api.execute. Login, password restore and phone steps send small string maps. Social sign-in and
 * sign-up pass positional arguments and append five UTM values read from UTMHolder at call time.
 * The first argument of each request is null or an empty string, never a user token.
 */
package ua.drabetor.app.feature.auth.data.source

import ua.drabetor.app.common.execute
import ua.drabetor.app.core_utm_handler.UTMHolder
import ua.drabetor.app.feature.auth.data.AuthApi
import ua.drabetor.app.feature.auth.data.model.LoginDTO
import ua.drabetor.app.feature.auth.data.model.PhoneConfirmationDTO
import ua.drabetor.app.feature.auth.data.model.PhoneConfirmationStatusDTO
import ua.drabetor.app.feature.auth.domain.model.LoginSocialProvider
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationType

/**
 * Guests send an empty Authorization value; sign-up and social sign-in carry the UTM labels the
 * app was opened with.
 */
class DefaultAuthRemoteDataSource(
    private val api: AuthApi,
    private val utmHolder: UTMHolder
) : AuthRemoteDataSource {

    /**
     * Looks the key up in the holder's current labels; a missing label becomes an empty string, so
     * the API always receives all five UTM arguments.
     */
    private fun utm(key: String): String = utmHolder.labels[key].orEmpty()

    /**
     * The map keys are the exact field names sent in the request body; null fills the leading
     * argument.
     */
    override suspend fun login(login: String, password: String): Result<LoginDTO> =
        api.execute { it.login(null, mapOf("login" to login, "password" to password)) }

    override suspend fun socialSignIn(
        socialId: String,
        accessToken: String,
        email: String,
        provider: LoginSocialProvider,
        invitationCode: String,
        partnerId: String
    ): Result<LoginDTO> = api.execute {
        // The provider is sent as its toString() text. The UTM values always go in source, medium,
        // campaign, content, term order, matching the API's parameter order.
        it.socialSignIn(
            null, provider.toString(), email, socialId, accessToken, invitationCode, partnerId,
            utm("utm_source"), utm("utm_medium"), utm("utm_campaign"), utm("utm_content"), utm("utm_term")
        )
    }

    override suspend fun restorePassword(login: String): Result<Unit> =
        api.execute { it.restorePassword(null, mapOf("login" to login)) }

    override suspend fun signUp(
        login: String,
        password: String,
        cityId: Long,
        invitationCode: String,
        partnerId: String
    ): Result<LoginDTO> = api.execute {
        // The same password fills both password parameters, and an empty string fills the slot
        // after cityId. UTM labels are read when the request is built, not when this object was
        // created.
        it.signUp(
            "", login, password, password, cityId, "", invitationCode, partnerId,
            utm("utm_source"), utm("utm_medium"), utm("utm_campaign"), utm("utm_content"), utm("utm_term")
        )
    }

    /**
     * The confirmation type is sent as its toString() text under "type"; the response DTO is
     * returned as is inside the Result.
     */
    override suspend fun confirmPhone(phone: String, type: PhoneConfirmationType): Result<PhoneConfirmationDTO> =
        api.execute { it.checkPhone("", mapOf("phone" to phone, "type" to type.toString())) }

    override suspend fun checkPhoneConfirmation(callId: String): Result<PhoneConfirmationStatusDTO> =
        api.execute { it.checkPhoneAuth("", mapOf("call_id" to callId)) }

    override suspend fun sendCode(phone: String, code: String): Result<PhoneConfirmationStatusDTO> =
        api.execute { it.sendAuthCode("", mapOf("phone" to phone, "code" to code)) }
}
